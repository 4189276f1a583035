/*
 * Event processor that EventHandleCommandImpl picks when a policy's processorClass names this
 * class. For each clocking event it is handed, it only saves the event and creates no work task.
 */
package com.ai.bss.work.attendance.service.processor;

import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.attendance.model.AttendanceClockingEvent;
import com.ai.bss.work.attendance.repository.AttendanceClockingEventRepository;
import com.ai.bss.work.service.processor.approval.ApprovalRequestEventProcessor;
import com.ai.bss.work.task.model.common.WorkEvent;
import com.ai.bss.work.task.model.common.WorkTask;
import com.ai.bss.work.task.model.common.WorkTaskSpecPolicy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stores the clocking events (GO_TO_WORK_CLOCKING, GO_OFF_WORK_CLOCKING), such as those that
 * DoorInOutEventProcessor builds from door passes.
 */
@Service
public class AttendanceClockingEventProcessor extends ApprovalRequestEventProcessor {
    @Autowired
    AttendanceClockingEventRepository attendanceClockingEventRepository;

    @Override
    public CommonResponse<WorkTask> handleWorkEvent(CommonResponse response, WorkEvent requestWorkEvent,
            WorkTaskSpecPolicy workTaskSpecPolicy) {
        // The cast requires that the policy routes only AttendanceClockingEvent instances here;
        // any other WorkEvent type throws ClassCastException before anything is saved.
        attendanceClockingEventRepository.save((AttendanceClockingEvent) requestWorkEvent);
        // Returns ok with no task, whatever the incoming response and policy hold.
        return CommonResponse.ok(null);
    }
}
