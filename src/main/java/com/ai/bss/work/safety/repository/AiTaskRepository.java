/*
 * Spring Data JPA repository for AiTask, adding a derived bulk delete of every task whose id is in
 * the given list.
 */
package com.ai.bss.work.safety.repository;

import com.ai.bss.work.safety.model.AiTask;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AiTaskRepository extends JpaRepository<AiTask, Serializable> {
    void deleteByAiTaskIdIn(List<Long> aiTaskIdList);
}
