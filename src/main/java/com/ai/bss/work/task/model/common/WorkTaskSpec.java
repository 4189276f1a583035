package com.ai.bss.work.task.model.common;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A kind of work task, of a spec type such as CLOCKING or RESCUE. Its subclasses share the table.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_work_task_spec")
public class WorkTaskSpec {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long workTaskSpecId;

    /**
     * Attendance specs are stored as CLOCKING whatever type the caller gave.
     */
    private String workTaskSpecTypeId;
}
