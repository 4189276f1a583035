package com.ai.bss.work.repository.task;

import com.ai.bss.work.task.model.common.WorkTaskSpecPolicy;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * The policies by event spec id.
 */
@Repository
public interface WorkTaskSpecPolicyRepository extends JpaRepository<WorkTaskSpecPolicy, Serializable> {
}
