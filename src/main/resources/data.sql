-- The one rescue spec (WorkTaskRescue.RESCUE_WORK_TASK_SPEC_ID)
INSERT IGNORE INTO wm_work_task_spec (work_task_spec_id, dtype, work_task_spec_type_id)
VALUES (1, 'WorkTaskSpec', 'RESCUE');
-- The policies: which processor handles the events of each event spec
INSERT IGNORE INTO wm_work_task_spec_policy (event_spec_id, work_spec_type_id, processor_class) VALUES
('DOOR_IN_OUT', 'CLOCKING', 'com.ai.bss.work.safety.service.processor.DoorInOutEventProcessor'),
('ALARM', 'RESCUE', 'com.ai.bss.work.rescue.service.processor.AlarmEventProcessor'),
('GO_TO_WORK_CLOCKING', 'CLOCKING', 'com.ai.bss.work.attendance.service.processor.AttendanceClockingEventProcessor'),
('GO_OFF_WORK_CLOCKING', 'CLOCKING', 'com.ai.bss.work.attendance.service.processor.AttendanceClockingEventProcessor');
