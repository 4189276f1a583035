/*
 * Turns a door entry or exit event into an attendance clocking event and passes it to the shared
 * event handler. handleWorkEvent reads the employee role, direction and time from the request's
 * characteristic JSON. It builds an AttendanceClockingEvent that keeps the request's organization
 * role, and returns whatever eventHandleCommand.handleEvent returns. The response and policy
 * arguments are not read.
 */
package com.ai.bss.work.safety.service.processor;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.util.DateTimeUtils;
import com.ai.bss.work.attendance.model.AttendanceClockingEvent;
import com.ai.bss.work.safety.model.SafetyResponseCode;
import com.ai.bss.work.service.api.EventHandleCommand;
import com.ai.bss.work.service.processor.approval.ApprovalRequestEventProcessor;
import com.ai.bss.work.task.model.common.WorkEvent;
import com.ai.bss.work.task.model.common.WorkTask;
import com.ai.bss.work.task.model.common.WorkTaskSpecPolicy;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DoorInOutEventProcessor extends ApprovalRequestEventProcessor {
    private static final Logger log = LoggerFactory.getLogger(DoorInOutEventProcessor.class);

    /**
     * Handler for the derived clocking event; its result becomes this processor's result.
     */
    @Autowired
    EventHandleCommand eventHandleCommand;

    @Override
    public CommonResponse<WorkTask> handleWorkEvent(CommonResponse response, WorkEvent requestWorkEvent,
			WorkTaskSpecPolicy workTaskSpecPolicy) throws ParseException, ReflectiveOperationException {

        // charValueSet is parsed as a JSON object; only the relateEmployeeRoleId, effectType and
        // taskExecuteTime keys are used.
        JSONObject charValueSetJsonObject = JSON.parseObject(requestWorkEvent.getCharValueSet());

        String workEmployeeRoleId = charValueSetJsonObject.getString("relateEmployeeRoleId");
        // Without an employee role no clocking event is built, and the request fails with a
        // business exception.
        if(workEmployeeRoleId== null) {
            throw new ComponentBusinessException(CommonResponse.fail(SafetyResponseCode.EmployeeIdNotFoundWhenClocking.getCode(), SafetyResponseCode.EmployeeIdNotFoundWhenClocking.getMessage()));

        }
        // Door entry maps to clocking in, door exit to clocking out
        String effectType = charValueSetJsonObject.getString("effectType");
        // Example: effectType "IN" gives GO_TO_WORK_CLOCKING and "OUT" gives GO_OFF_WORK_CLOCKING;
        // null, lowercase or any other value throws.
        String clockingEventSpecId = null;
        if("IN".equals(effectType)) {
            clockingEventSpecId = "GO_TO_WORK_CLOCKING";
        }else if("OUT".equals(effectType)){
            clockingEventSpecId = "GO_OFF_WORK_CLOCKING";
        }else {
            throw new ComponentBusinessException(CommonResponse.fail(SafetyResponseCode.EmployeeIdNotFoundWhenClocking.getCode(), SafetyResponseCode.EmployeeIdNotFoundWhenClocking.getMessage()));
        }

        // The door event's execution time becomes the clocking time. It is parsed here and
        // formatted back to a string below.
        Date taskExecuteTime = DateTimeUtils.getDate(charValueSetJsonObject.getString("taskExecuteTime"));
        AttendanceClockingEvent attendanceClockingEvent = new AttendanceClockingEvent();
        attendanceClockingEvent.setWorkOrgRoleId(requestWorkEvent.getWorkOrgRoleId());
        attendanceClockingEvent.setWorkEmployeeRoleId(workEmployeeRoleId);
        attendanceClockingEvent.setEventSpecId(clockingEventSpecId);

        JSONObject attendanceJsonObject = new JSONObject();
        attendanceJsonObject.put("clockingTime",DateTimeUtils.getDateTimeString(taskExecuteTime));
        // Every door event is recorded with clocking type NORMAL.
        attendanceJsonObject.put("clockingType","NORMAL");

        attendanceClockingEvent.setCharValueSet(attendanceJsonObject.toJSONString());

    	// The clocking event is handled in place of the door event, and its result is returned
    	// unchanged.
    	return eventHandleCommand.handleEvent(new CommonRequest(attendanceClockingEvent));
    }
}
