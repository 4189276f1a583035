package com.ai.bss.work.safety.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A monitor scene, watched by the terminals linked to it.
 */
@Getter
@Setter
@Entity
@Table(name = "wm_monitor_scene")
public class MonitorScene {
    /**
     * Generated on insert; MonitorSceneTerminalRel rows refer to the scene by this id.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long monitorSceneId;

    private String name;
}
