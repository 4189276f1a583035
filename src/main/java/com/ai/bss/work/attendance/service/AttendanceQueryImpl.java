/*
 * Loads an org's attendance rule in two lookups: first the org's CLOCKING WorkTaskSpecPlan rows,
 * then the AttendanceTaskSpec whose id the plan holds. Both go into an AttendanceRuleParams whose
 * policy list is left null.
 */
package com.ai.bss.work.attendance.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.attendance.repository.AttendanceTaskSpecRepository;
import com.ai.bss.work.attendance.service.api.inparam.AttendanceRuleParams;
import com.ai.bss.work.repository.task.WorkTaskSpecPlanRepository;
import com.ai.bss.work.task.model.common.WorkTaskSpecPlan;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Loads an org's attendance rule.
 */
@Service
public class AttendanceQueryImpl {
    @Autowired
    AttendanceTaskSpecRepository attendanceTaskSpecRepository;

    @Autowired
    WorkTaskSpecPlanRepository workTaskSpecPlanRepository;

    /**
     * The org's CLOCKING plan and its spec; ok with null data when the org has none.
     */
    public CommonResponse<AttendanceRuleParams> loadAttendanceRuleByWorkOrgId(CommonRequest<String> workOrgIdRequest) {
        List<WorkTaskSpecPlan> workTaskSpecPlanList =
            workTaskSpecPlanRepository.findByWorkOrgRoleIdAndWorkSpecTypeId(workOrgIdRequest.getData(), "CLOCKING");
        // No CLOCKING plan means no rule, yet the response is still ok, so callers must check the
        // data for null rather than the code.
        if (workTaskSpecPlanList.isEmpty()) {
            return CommonResponse.ok(null);
        }
        // When several plans match, the first one the query returns is used; the spec part is null
        // when no row has the plan's spec id.
        WorkTaskSpecPlan workTaskSpecPlan = workTaskSpecPlanList.get(0);
        return CommonResponse.ok(new AttendanceRuleParams(workTaskSpecPlan,
            attendanceTaskSpecRepository.findById(workTaskSpecPlan.getWorkTaskSpecId()).orElse(null), null));
    }
}
