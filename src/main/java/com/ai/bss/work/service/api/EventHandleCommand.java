package com.ai.bss.work.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.task.model.common.WorkEvent;

/**
 * Hands a work event to the processor that the policy of its event spec names.
 */
public interface EventHandleCommand {
    /**
     * Events without an id get one; reflective failures come from locating the processor.
     */
    CommonResponse handleEvent(CommonRequest<WorkEvent> workEventRequest) throws ReflectiveOperationException;
}
