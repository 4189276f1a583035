package com.ai.bss.work.attendance.model;

import com.ai.bss.work.task.model.common.WorkEvent;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An employee's clocking (GO_TO_WORK_CLOCKING or GO_OFF_WORK_CLOCKING); clockingTime and
 * clockingType are in its charValueSet.
 */
@Entity
@Table(name = "wm_attendance_clocking_event")
public class AttendanceClockingEvent extends WorkEvent {
}
