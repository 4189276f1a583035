/*
 * Spring Data JPA repository for EventAlarm rows, keyed by the eventId inherited from WorkEvent.
 */
package com.ai.bss.work.rescue.repository;

import com.ai.bss.work.rescue.model.EventAlarm;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EventAlarmRepository extends JpaRepository<EventAlarm, Serializable> {
}
