package com.ai.bss.work.service.processor.approval;

import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.task.model.common.WorkEvent;
import com.ai.bss.work.task.model.common.WorkTask;
import com.ai.bss.work.task.model.common.WorkTaskSpecPolicy;

import java.text.ParseException;

/**
 * The base of the event processors (Spring beans) that WorkTaskSpecPolicy rows name.
 */
public abstract class ApprovalRequestEventProcessor {
    /**
     * Handles an event of the policy's event spec.
     *
     * @param response the response so far: ok, with no data
     */
    public abstract CommonResponse<WorkTask> handleWorkEvent(CommonResponse response, WorkEvent requestWorkEvent,
            WorkTaskSpecPolicy workTaskSpecPolicy) throws ParseException, ReflectiveOperationException;
}
