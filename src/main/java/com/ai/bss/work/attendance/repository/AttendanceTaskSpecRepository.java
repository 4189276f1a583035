/*
 * Spring Data JPA repository for AttendanceTaskSpec rows; AttendanceQueryImpl loads the spec that
 * an org's CLOCKING plan points at by id.
 */
package com.ai.bss.work.attendance.repository;

import com.ai.bss.work.attendance.model.AttendanceTaskSpec;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AttendanceTaskSpecRepository extends JpaRepository<AttendanceTaskSpec, Serializable> {
}
