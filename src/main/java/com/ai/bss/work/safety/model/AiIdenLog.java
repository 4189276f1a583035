package com.ai.bss.work.safety.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * One identification that an AI model made: whom, where and when.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_ai_iden_log")
public class AiIdenLog {
    /**
     * Generated by the database on insert, so it is left null when creating.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long aiIdenLogId;

    /**
     * The key of AiModel, which tells which event spec, if any, this log triggers.
     */
    private String aiIdenModel;

    private String organizationId;

    private String relateEmployeeRoleId;

    /** IN or OUT for a door model. */
    private String effectType;

    /** In JSON as yyyy-MM-dd HH:mm:ss, the form in which DoorInOutEventProcessor reads it back. */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date taskExecuteTime;
}
