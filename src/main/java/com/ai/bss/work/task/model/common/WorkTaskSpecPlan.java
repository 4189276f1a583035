/*
 * JPA entity that ties an org to the WorkTaskSpec it uses for one spec type.
 */
package com.ai.bss.work.task.model.common;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * The WorkTaskSpec that an org uses for one spec type.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_work_task_spec_plan")
public class WorkTaskSpecPlan {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long workTaskSpecPlanId;

    private String workOrgRoleId;

    /**
     * The id that AttendanceQueryImpl and WorkTaskAbility pass to findById; a null here makes that
     * call throw IllegalArgumentException.
     */
    private Long workTaskSpecId;

    /**
     * A spec type such as CLOCKING; the lookups match it together with workOrgRoleId.
     */
    private String workSpecTypeId;
}
