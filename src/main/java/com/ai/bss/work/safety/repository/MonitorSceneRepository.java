/*
 * Spring Data JPA repository for MonitorScene, adding a derived delete that removes every scene
 * whose id appears in the given list.
 */
package com.ai.bss.work.safety.repository;

import com.ai.bss.work.safety.model.MonitorScene;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MonitorSceneRepository extends JpaRepository<MonitorScene, Serializable> {
    void deleteByMonitorSceneIdIn(List<Long> monitorSceneIdList);
}
