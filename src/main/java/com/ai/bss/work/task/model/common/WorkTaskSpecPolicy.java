package com.ai.bss.work.task.model.common;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * How the events of one event spec are handled: by which processor, for which spec type.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_work_task_spec_policy")
public class WorkTaskSpecPolicy {
    /**
     * The same id that WorkEvent.eventSpecId carries; one policy per event spec.
     */
    @Id
    private String eventSpecId;

    private String workSpecTypeId;

    /** The class of the processor bean, an ApprovalRequestEventProcessor. */
    private String processorClass;
}
