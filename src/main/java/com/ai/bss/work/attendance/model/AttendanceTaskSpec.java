package com.ai.bss.work.attendance.model;

import com.ai.bss.work.task.model.common.WorkTaskSpec;

import javax.persistence.Entity;

/**
 * An org's attendance rule, a WorkTaskSpec of type CLOCKING.
 */
@Entity
public class AttendanceTaskSpec extends WorkTaskSpec {
}
