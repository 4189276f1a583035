/*
 * Spring Data JPA repository for AiTaskDevice; it adds nothing to the inherited CRUD and lookup
 * methods.
 */
package com.ai.bss.work.safety.repository;

import com.ai.bss.work.safety.model.AiTaskDevice;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AiTaskDeviceRepository extends JpaRepository<AiTaskDevice, Serializable> {
    
}
