package com.ai.bss.work.attendance.service.api.inparam;

import com.ai.bss.work.attendance.model.AttendanceTaskSpec;
import com.ai.bss.work.task.model.common.WorkTaskSpecPlan;
import com.ai.bss.work.task.model.common.WorkTaskSpecPolicy;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An org's attendance rule: its CLOCKING plan and the spec that the plan points at.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AttendanceRuleParams {
    /**
     * Once stored, its workSpecTypeId is CLOCKING and its workTaskSpecId points at
     * attendanceTaskSpec.
     */
    private WorkTaskSpecPlan workTaskSpecPlan;
    private AttendanceTaskSpec attendanceTaskSpec;
    /**
     * Left null by loadAttendanceRuleByWorkOrgId.
     */
    private List<WorkTaskSpecPolicy> workTaskSpecPolicyList;
}
