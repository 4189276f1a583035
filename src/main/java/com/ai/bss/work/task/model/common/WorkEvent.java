package com.ai.bss.work.task.model.common;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

/**
 * An event of an org (and often of one of its employees), routed by its event spec to the
 * processor that a WorkTaskSpecPolicy names. Stored events extend it.
 */
@Getter
@Setter
@MappedSuperclass
public class WorkEvent {
    /**
     * Not generated: EventHandleCommandImpl assigns a UUID when it is null.
     */
    @Id
    private String eventId;

    /**
     * The key of WorkTaskSpecPolicy.
     */
    private String eventSpecId;

    private String workOrgRoleId;

    private String workEmployeeRoleId;

    /** The event's own attributes, as JSON. */
    private String charValueSet;
}
