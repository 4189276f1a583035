/*
 * Spring Data JPA repository for WorkTaskSpecPlan rows.
 */
package com.ai.bss.work.repository.task;

import com.ai.bss.work.task.model.common.WorkTaskSpecPlan;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface WorkTaskSpecPlanRepository extends JpaRepository<WorkTaskSpecPlan, Serializable> {
    /**
     * Derived query matching both columns exactly; it gives an empty list, not null, when the org
     * has no plan of that type.
     */
    List<WorkTaskSpecPlan> findByWorkOrgRoleIdAndWorkSpecTypeId(String workOrgRoleId, String workSpecTypeId);
}
