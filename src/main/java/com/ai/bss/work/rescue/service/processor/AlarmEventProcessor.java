/*
 * Turns an incoming alarm event into a rescue work task for the alarmed employee, then tags that
 * employee through the position service. The handler first rejects the alarm if the employee
 * already has a rescue task whose status is anything but "END". In that case nothing is saved or
 * tagged. Otherwise it resolves the task spec from the event's organization and the policy's spec
 * type, and builds the rescue task from the alarm. It saves the alarm before the task, and only
 * then asks the position service to add a tag chosen from the alarm's business type.
 */
package com.ai.bss.work.rescue.service.processor;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.service.api.EntityPositionCommand;
import com.ai.bss.position.service.api.inparam.ChangeEntityTagParams;
import com.ai.bss.work.repository.task.WorkTaskSpecRepository;
import com.ai.bss.work.rescue.model.AlarmResponseCode;
import com.ai.bss.work.rescue.model.EventAlarm;
import com.ai.bss.work.rescue.model.WorkTaskRescue;
import com.ai.bss.work.rescue.repository.EventAlarmRepository;
import com.ai.bss.work.rescue.repository.WorkTaskRescueRepository;
import com.ai.bss.work.service.ability.WorkTaskAbility;
import com.ai.bss.work.service.helper.WorkTaskHelper;
import com.ai.bss.work.service.processor.approval.ApprovalRequestEventProcessor;
import com.ai.bss.work.task.model.common.WorkEvent;
import com.ai.bss.work.task.model.common.WorkTask;
import com.ai.bss.work.task.model.common.WorkTaskSpec;
import com.ai.bss.work.task.model.common.WorkTaskSpecPolicy;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlarmEventProcessor extends ApprovalRequestEventProcessor {
    private static final Logger log = LoggerFactory.getLogger(AlarmEventProcessor.class);
    @Autowired
    WorkTaskSpecRepository workTaskSpecRepository;
    @Autowired
    WorkTaskRescueRepository workTaskRescueRepository;
    @Autowired
    EventAlarmRepository eventAlarmRepository;
    @Autowired
    EntityPositionCommand entityPositionCommand;
    @Autowired
    WorkTaskAbility workTaskAbility;

    /**
     * The event must really be an EventAlarm; any other WorkEvent subtype fails with a
     * ClassCastException at the cast below.
     */
    @Override
    public CommonResponse<WorkTask> handleWorkEvent(CommonResponse response,
                                                    WorkEvent requestWorkEvent,
                                                    WorkTaskSpecPolicy workTaskSpecPolicy)
            throws ParseException, ReflectiveOperationException {
        EventAlarm eventAlarm = (EventAlarm) requestWorkEvent;

        List<WorkTaskRescue> workTaskRescueList = workTaskRescueRepository.findByTargetEmployeeRoleIdAndWorkTaskSpecIdAndStatusIsNot(
            eventAlarm.getAlarmTargetEmployeeRoleId(),
            WorkTaskRescue.RESCUE_WORK_TASK_SPEC_ID,
            "END");
        // Any open rescue task counts, so a second alarm for the same employee fails here with the
        // duplicate code before anything is written.
        if (!CollectionUtils.isEmpty(workTaskRescueList)) {
            throw new ComponentBusinessException(
                CommonResponse.fail(AlarmResponseCode.AlarmDuplicate.getCode(),
                    AlarmResponseCode.AlarmDuplicate.getMessage()));
        }

        WorkTaskSpec workTaskSpec =
            workTaskAbility.findWorkTaskSpecByOrgIdAndSpecType(requestWorkEvent.getWorkOrgRoleId(), workTaskSpecPolicy.getWorkSpecTypeId());
        WorkTaskRescue workTaskRescue = WorkTaskHelper.newWorkTaskAndOrder(eventAlarm,
                workTaskSpec, eventAlarm.getAlarmTime(), WorkTaskRescue.class);
        // Every new rescue task starts with its false-alarm flag set to "0".
        workTaskRescue.setIsFalseAlarm("0");
        eventAlarmRepository.save(eventAlarm);
        workTaskRescueRepository.save(workTaskRescue);

        // 调用位置服务，在告警的人身上增加相应的标签
        String tag = "050";
        String businessType = eventAlarm.getBusinessType();
        if ("1".equals(businessType)) {
            tag = "050";
        } else if ("2".equals(businessType)) {
            tag = "040";
        } else if ("4".equals(businessType)) {
            tag = "035";
        }
        ChangeEntityTagParams changeEntityTagParams =
            new ChangeEntityTagParams("WOR", eventAlarm.getAlarmTargetEmployeeRoleId(),
                eventAlarm.getName(), Arrays.asList(tag));
        // Runs after both saves, and its response is not checked; the rescue task is returned
        // regardless.
        entityPositionCommand.addTagToEntityPosition(new CommonRequest<>(changeEntityTagParams));

        return CommonResponse.ok(workTaskRescue);
    }
}
