/*
 * Contract for writing AI tasks and identification logs and for turning a log into a work event.
 * Creates and modifies take one object, and deletes take a list of ids.
 */
package com.ai.bss.work.safety.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.safety.model.AiIdenLog;
import com.ai.bss.work.safety.model.AiTask;

import java.util.List;

/**
 * Writes AI tasks and identification logs, and turns a log into a work event.
 */
public interface AiTaskCommand {
    CommonResponse<AiTask> createAiTask(CommonRequest<AiTask> aiTaskRequest);

    CommonResponse<AiTask> modifyAiTask(CommonRequest<AiTask> aiTaskCommonRequest);

    CommonResponse<AiTask> deleteAiTask(CommonRequest<List<Long>> aiTaskIdListRequest);

    CommonResponse<AiIdenLog> createAiIdenLog(CommonRequest<AiIdenLog> aiIdenLogRequest);

    CommonResponse<AiIdenLog> modifyAiIdenLog(CommonRequest<AiIdenLog> aiIdenLogCommonRequest);

    CommonResponse<AiIdenLog> deleteAiIdenLog(CommonRequest<List<Long>> aiIdenLogIdListRequest);

    String selectEventSpecIdByAiIdenMode(String aiIdenModel);

    /**
     * Declares ReflectiveOperationException, the same checked exception as
     * EventHandleCommand.handleEvent, so every caller must handle or rethrow it.
     */
    CommonResponse aiIdenLogTriggerEvent(CommonRequest<AiIdenLog> aiIdenLogRequest) throws ReflectiveOperationException;
}
