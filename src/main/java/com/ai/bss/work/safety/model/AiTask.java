/*
 * JPA entity for an AI identification task in wm_ai_task; AiTaskDevice rows refer to it by
 * aiTaskId.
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
 * An AI identification task.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_ai_task")
public class AiTask {
    /**
     * Generated by the database on insert, so it stays null until the task is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long aiTaskId;

    private String name;
}
