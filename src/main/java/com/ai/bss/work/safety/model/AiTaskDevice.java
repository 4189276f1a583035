/*
 * JPA entity linking one AI task to one device, each row a single pair of aiTaskId and
 * resourceToolId.
 */
package com.ai.bss.work.safety.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A device (resource tool) that an AI task runs on.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_ai_task_device")
public class AiTaskDevice {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long aiTaskDeviceId;

    /**
     * Holds the AiTask's aiTaskId as a plain value, not as a mapped relation.
     */
    private Long aiTaskId;

    private String resourceToolId;
}
