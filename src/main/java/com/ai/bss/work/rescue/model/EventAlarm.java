package com.ai.bss.work.rescue.model;

import com.ai.bss.work.task.model.common.WorkEvent;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * An alarm raised for an employee, which becomes a rescue task.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_event_alarm")
public class EventAlarm extends WorkEvent {
    /**
     * Copied onto WorkTaskRescue.targetEmployeeRoleId when WorkTaskHelper builds the rescue task.
     */
    private String alarmTargetEmployeeRoleId;

    private Date alarmTime;

    /** Chooses the position tag: "1" or other 050, "2" 040, "4" 035. */
    private String businessType;

    private String name;
}
