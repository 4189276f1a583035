/*
 * JPA entity for one link between a monitor scene and a terminal; both ends are plain id columns,
 * not mapped relations.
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
 * The link of a monitor scene to a terminal (resource tool).
 */
@Getter
@Setter
@Entity
@Table(name = "wm_monitor_scene_terminal_rel")
public class MonitorSceneTerminalRel {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long monitorSceneTerminalRelId;

    /**
     * The MonitorScene key; a scene has one row for each terminal linked to it.
     */
    private Long monitorSceneId;

    /**
     * The terminal's resource tool id.
     */
    private String resourceToolId;
}
