/*
 * Spring Data JPA repository for AiModel, declaring no methods beyond the inherited CRUD and
 * lookup ones.
 */
package com.ai.bss.work.safety.repository;

import com.ai.bss.work.safety.model.AiModel;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AiModelRepository extends JpaRepository<AiModel, Serializable> {
    
}
