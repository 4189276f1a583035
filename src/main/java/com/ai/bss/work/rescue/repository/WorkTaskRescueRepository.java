/*
 * Spring Data JPA repository for WorkTaskRescue rows.
 */
package com.ai.bss.work.rescue.repository;

import com.ai.bss.work.rescue.model.WorkTaskRescue;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface WorkTaskRescueRepository extends JpaRepository<WorkTaskRescue, Serializable> {
    /**
     * Finds an employee's rescue tasks under one spec whose status differs from the one given;
     * passing "END" gives the tasks not yet done.
     */
    List<WorkTaskRescue> findByTargetEmployeeRoleIdAndWorkTaskSpecIdAndStatusIsNot(String targetEmployeeRoleId,
        Long workTaskSpecId, String status);
}
