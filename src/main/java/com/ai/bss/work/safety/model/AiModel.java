package com.ai.bss.work.safety.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * An identification model and the event spec that its logs trigger, if any.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_ai_model")
public class AiModel {
    @Id
    private String aiIdenModel;

    /**
     * Its logs' event spec, whose WorkTaskSpecPolicy names the processor.
     */
    private String willTriggleEventSpecId;
}
