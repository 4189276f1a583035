package com.ai.bss.work.task.model.common;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A step of a work task, for the event that led to it; the task's id is set by the task's save.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_work_order")
public class WorkOrder {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long workOrderId;

    /**
     * The String eventId of the event that produced this order.
     */
    private String eventId;

    private String status;

    /**
     * When the order reached its current status.
     */
    private Date statusTime;
}
