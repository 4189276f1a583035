/*
 * Spring Data JPA repository for links between a monitor scene and a resource tool. Its derived
 * queries delete by link id or by a list of tool ids, and find links by scene and tool or by scene
 * alone, the latter sorted by tool id.
 */
package com.ai.bss.work.safety.repository;

import com.ai.bss.work.safety.model.MonitorSceneTerminalRel;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MonitorSceneTerminalRelRepository extends JpaRepository<MonitorSceneTerminalRel, Serializable> {
    void deleteByMonitorSceneTerminalRelId(Long monitorSceneTerminalRelId);

    void deleteByResourceToolIdIn(List<String> workToolIdList);

    List<MonitorSceneTerminalRel> findByMonitorSceneIdAndResourceToolId(Long monitorSceneId, String resourceToolId);

    List<MonitorSceneTerminalRel> findByMonitorSceneIdOrderByResourceToolId(Long monitorSceneId);
}
