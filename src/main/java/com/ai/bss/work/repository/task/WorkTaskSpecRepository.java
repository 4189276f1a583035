/*
 * Spring Data JPA repository for WorkTaskSpec rows, which WorkTaskAbility loads by the id that a
 * plan holds.
 */
package com.ai.bss.work.repository.task;

import com.ai.bss.work.task.model.common.WorkTaskSpec;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface WorkTaskSpecRepository extends JpaRepository<WorkTaskSpec, Serializable> {
}
