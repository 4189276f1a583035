/*
 * Spring Data JPA repository for AiIdenLog, adding a derived bulk delete of every log whose id is
 * in the list.
 */
package com.ai.bss.work.safety.repository;

import com.ai.bss.work.safety.model.AiIdenLog;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AiIdenLogRepository extends JpaRepository<AiIdenLog, Serializable> {
    void deleteByAiIdenLogIdIn(List<Long> aiIdenLogIdList);
}
