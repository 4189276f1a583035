package com.ai.bss.work.rescue.model;

import com.ai.bss.work.task.model.common.WorkTask;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * The rescue of one employee after an alarm.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_work_task_rescue")
public class WorkTaskRescue extends WorkTask {
    /** The id of the one rescue WorkTaskSpec, seeded by data.sql. */
    public static final Long RESCUE_WORK_TASK_SPEC_ID = 1L;

    /**
     * Set from the alarm's target employee; with status, it finds the employee's open rescue task.
     */
    private String targetEmployeeRoleId;

    /** "0" while the alarm is taken as real. */
    private String isFalseAlarm;
}
