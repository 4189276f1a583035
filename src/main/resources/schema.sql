CREATE TABLE IF NOT EXISTS wm_ai_task (
    ai_task_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS wm_ai_task_device (
    ai_task_device_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ai_task_id BIGINT,
    resource_tool_id VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS wm_ai_iden_log (
    ai_iden_log_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ai_iden_model VARCHAR(64),
    organization_id VARCHAR(64),
    relate_employee_role_id VARCHAR(64),
    effect_type VARCHAR(16),
    task_execute_time DATETIME
);
CREATE TABLE IF NOT EXISTS wm_ai_model (
    ai_iden_model VARCHAR(64) PRIMARY KEY,
    will_triggle_event_spec_id VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS wm_monitor_scene (
    monitor_scene_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS wm_monitor_scene_terminal_rel (
    monitor_scene_terminal_rel_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    monitor_scene_id BIGINT,
    resource_tool_id VARCHAR(64)
);
-- WorkTaskSpec and its subclasses (dtype: WorkTaskSpec, AttendanceTaskSpec)
CREATE TABLE IF NOT EXISTS wm_work_task_spec (
    work_task_spec_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    dtype VARCHAR(31) NOT NULL,
    work_task_spec_type_id VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS wm_work_task_spec_plan (
    work_task_spec_plan_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    work_org_role_id VARCHAR(64),
    work_task_spec_id BIGINT,
    work_spec_type_id VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS wm_work_task_spec_policy (
    event_spec_id VARCHAR(64) PRIMARY KEY,
    work_spec_type_id VARCHAR(64),
    processor_class VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS wm_attendance_clocking_event (
    event_id VARCHAR(64) PRIMARY KEY,
    event_spec_id VARCHAR(64),
    work_org_role_id VARCHAR(64),
    work_employee_role_id VARCHAR(64),
    char_value_set VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS wm_event_alarm (
    event_id VARCHAR(64) PRIMARY KEY,
    event_spec_id VARCHAR(64),
    work_org_role_id VARCHAR(64),
    work_employee_role_id VARCHAR(64),
    char_value_set VARCHAR(4000),
    alarm_target_employee_role_id VARCHAR(64),
    alarm_time DATETIME,
    business_type VARCHAR(16),
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS wm_work_task_rescue (
    work_task_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    work_task_spec_id BIGINT,
    work_org_role_id VARCHAR(64),
    status VARCHAR(32),
    target_employee_role_id VARCHAR(64),
    is_false_alarm VARCHAR(1)
);
-- The work orders of every kind of task (rescue and approval tasks alike)
CREATE TABLE IF NOT EXISTS wm_work_order (
    work_order_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    work_task_id BIGINT NOT NULL,
    event_id VARCHAR(64),
    status VARCHAR(32),
    status_time DATETIME
);
CREATE TABLE IF NOT EXISTS wm_approval_request_event (
    event_id VARCHAR(64) PRIMARY KEY,
    char_value_set VARCHAR(4000),
    create_date DATETIME
);
CREATE TABLE IF NOT EXISTS wm_approval_task (
    work_task_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    approval_sub_type VARCHAR(32),
    request_type VARCHAR(32),
    approval_result VARCHAR(32),
    approval_comment VARCHAR(1000),
    request_reason VARCHAR(1000),
    request_employee_role_id VARCHAR(64),
    work_employee_role_id VARCHAR(64),
    create_date DATETIME
);
CREATE TABLE IF NOT EXISTS user_employee (
    id VARCHAR(64) PRIMARY KEY,
    code VARCHAR(64),
    name VARCHAR(255)
);
