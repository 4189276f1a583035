/*
 * Resolves the WorkTaskSpec that an org uses for a spec type by reading the org's plans of that
 * type and then loading the spec that the first plan points at.
 */
package com.ai.bss.work.service.ability;

import com.ai.bss.work.repository.task.WorkTaskSpecPlanRepository;
import com.ai.bss.work.repository.task.WorkTaskSpecRepository;
import com.ai.bss.work.task.model.common.WorkTaskSpec;
import com.ai.bss.work.task.model.common.WorkTaskSpecPlan;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WorkTaskAbility {
    @Autowired
    WorkTaskSpecPlanRepository workTaskSpecPlanRepository;
    @Autowired
    WorkTaskSpecRepository workTaskSpecRepository;

    /**
     * The spec of the org's plan of that spec type; null when the org has no such plan.
     */
    public WorkTaskSpec findWorkTaskSpecByOrgIdAndSpecType(String workOrgRoleId, String workSpecTypeId) {
        List<WorkTaskSpecPlan> workTaskSpecPlanList =
            workTaskSpecPlanRepository.findByWorkOrgRoleIdAndWorkSpecTypeId(workOrgRoleId, workSpecTypeId);
        // A missing plan gives null, and so does a plan whose spec id matches no row, through
        // orElse(null).
        if (workTaskSpecPlanList.isEmpty()) {
            return null;
        }
        // When several plans match, only the first one returned counts.
        return workTaskSpecRepository.findById(workTaskSpecPlanList.get(0).getWorkTaskSpecId()).orElse(null);
    }
}
