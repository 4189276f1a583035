/*
 * Contract for reading one AI task or one identification log by its numeric id, each wrapped in a
 * CommonResponse.
 */
package com.ai.bss.work.safety.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.safety.model.AiIdenLog;
import com.ai.bss.work.safety.model.AiTask;

/**
 * Loads AI tasks and identification logs by id.
 */
public interface AiTaskQuery {
    CommonResponse<AiTask> loadAiTask(CommonRequest<Long> aiTaskIdRequest);

    CommonResponse<AiIdenLog> loadAiIdenLog(CommonRequest<Long> aiIdenLogIdRequest);
}
