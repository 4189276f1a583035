package com.ai.bss.work.task.model.common;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

/**
 * A task of an org under a WorkTaskSpec, with its work orders; saving the task saves them.
 * Stored tasks extend it.
 */
@Getter
@Setter
@MappedSuperclass
public class WorkTask {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long workTaskId;

    /**
     * Refers to a WorkTaskSpec.
     */
    private Long workTaskSpecId;

    private String workOrgRoleId;

    /** "END" once the task is done. */
    private String status;

    /**
     * Every operation cascades, so saving or deleting the task saves or deletes its orders;
     * work_task_id may not be null.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "work_task_id", nullable = false)
    private List<WorkOrder> workOrders = new ArrayList<>();
}
