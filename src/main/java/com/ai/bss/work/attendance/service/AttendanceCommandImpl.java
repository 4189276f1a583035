/*
 * Creates, modifies and deletes attendance rules, each stored as an attendance task spec plus a
 * work task spec plan linked by the spec's id. Create refuses an org role that already has a
 * CLOCKING plan. It then saves the spec before the plan, so the plan can take the saved spec's id
 * and type. Delete finds the pair through the query service by org id and removes both rows.
 */
package com.ai.bss.work.attendance.service;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.core.annotations.EnableExceptionIntercepting;
import com.ai.bss.work.attendance.model.AttendanceResponseCode;
import com.ai.bss.work.attendance.model.AttendanceTaskSpec;
import com.ai.bss.work.attendance.repository.AttendanceTaskSpecRepository;
import com.ai.bss.work.attendance.service.api.AttendanceCommand;
import com.ai.bss.work.attendance.service.api.inparam.AttendanceRuleParams;
import com.ai.bss.work.repository.task.WorkTaskSpecPlanRepository;
import com.ai.bss.work.task.model.common.WorkTaskSpecPlan;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AttendanceCommandImpl implements AttendanceCommand {

    @Autowired
    AttendanceTaskSpecRepository attendanceTaskSpecRepository;

    @Autowired
    WorkTaskSpecPlanRepository workTaskSpecPlanRepository;

    /**
     * Delete depends on this query service to locate the rule's plan and spec ids.
     */
    @Autowired
    AttendanceQueryImpl attendanceQuery;

    @Override
    @EnableExceptionIntercepting
    public CommonResponse<AttendanceRuleParams> createAttendanceRule(CommonRequest<AttendanceRuleParams> attendanceRuleParamsRequest) {

        AttendanceTaskSpec attendanceTaskSpec = attendanceRuleParamsRequest.getData().getAttendanceTaskSpec();
        WorkTaskSpecPlan workTaskSpecPlan = attendanceRuleParamsRequest.getData().getWorkTaskSpecPlan();
        // The duplicate check uses "CLOCKING", the type the spec is saved as below, whatever type
        // the request carries.
        List<WorkTaskSpecPlan> workTaskSpecPlanList = workTaskSpecPlanRepository.findByWorkOrgRoleIdAndWorkSpecTypeId(workTaskSpecPlan.getWorkOrgRoleId(), "CLOCKING");

        // The exception is thrown before any save, so nothing is written for a duplicate org role.
        if(!CollectionUtils.isEmpty(workTaskSpecPlanList))
            throw new ComponentBusinessException(CommonResponse.fail(AttendanceResponseCode.AttendanceTaskRuleDuplicate.getCode(), AttendanceResponseCode.AttendanceTaskRuleDuplicate.getMessage()));

        // The type is forced here so that the plan saved below also carries CLOCKING, which later
        // duplicate checks look for.
        attendanceTaskSpec.setWorkTaskSpecTypeId("CLOCKING");
        AttendanceTaskSpec attendanceTaskSpecSaveResult = attendanceTaskSpecRepository.save(attendanceTaskSpec);
        // The plan is linked only after the spec is saved, because the spec id comes from the save
        // result.
        workTaskSpecPlan.setWorkTaskSpecId(attendanceTaskSpecSaveResult.getWorkTaskSpecId());
        workTaskSpecPlan.setWorkSpecTypeId(attendanceTaskSpecSaveResult.getWorkTaskSpecTypeId());
        workTaskSpecPlanRepository.save(workTaskSpecPlan);

        // The request's own object is returned, not the repository save results.
        return CommonResponse.ok(attendanceRuleParamsRequest.getData());
    }

    @Override
    public CommonResponse<AttendanceRuleParams> modifyAttendanceRule(CommonRequest<AttendanceRuleParams> attendanceRuleParamsRequest) {
        AttendanceTaskSpec attendanceTaskSpec = attendanceRuleParamsRequest.getData().getAttendanceTaskSpec();
        WorkTaskSpecPlan workTaskSpecPlan = attendanceRuleParamsRequest.getData().getWorkTaskSpecPlan();
        // Modify has no duplicate check and does not force the type. The plan takes the id and
        // type from the incoming spec, so the request must already carry the spec's id.
        workTaskSpecPlan.setWorkTaskSpecId(attendanceTaskSpec.getWorkTaskSpecId());
        workTaskSpecPlan.setWorkSpecTypeId(attendanceTaskSpec.getWorkTaskSpecTypeId());

        AttendanceTaskSpec attendanceTaskSpecSaveResult = attendanceTaskSpecRepository.save(attendanceTaskSpec);
        WorkTaskSpecPlan workTaskSpecPlanSaveResult = workTaskSpecPlanRepository.save(workTaskSpecPlan);

        // The third member of the response is left null.
        return CommonResponse.ok(new AttendanceRuleParams(workTaskSpecPlanSaveResult,attendanceTaskSpecSaveResult,null));
    }

    @Override
    public CommonResponse deleteAttendanceRule(CommonRequest<String> workOrgIdRequest) {

        CommonResponse<AttendanceRuleParams> attendanceRuleParamsResponse = attendanceQuery.loadAttendanceRuleByWorkOrgId(workOrgIdRequest);
        WorkTaskSpecPlan workTaskSpecPlan = attendanceRuleParamsResponse.getData().getWorkTaskSpecPlan();
        AttendanceTaskSpec attendanceTaskSpec = attendanceRuleParamsResponse.getData().getAttendanceTaskSpec();

        // The plan row is removed before the spec it points to.
        workTaskSpecPlanRepository.deleteById(workTaskSpecPlan.getWorkTaskSpecPlanId());
        attendanceTaskSpecRepository.deleteById(attendanceTaskSpec.getWorkTaskSpecId());

        return CommonResponse.ok(null);
    }

}
