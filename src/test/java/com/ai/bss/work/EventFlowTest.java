/*
 * Spring Boot integration tests that push events through the handling flow: AI identification logs
 * that become attendance clockings, events whose spec has no policy, and alarms that become rescue
 * tasks and tag the alarmed worker's position. Helpers build each input, and checks read results
 * back through repositories, raw SQL and the tag map kept by EntityPositionCommandStandIn. The
 * Spring context and database are shared by all tests, so each test makes a fresh random employee
 * id (and org for rescue) to keep earlier rows from matching its queries.
 */
package com.ai.bss.work;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.components.common.util.DateTimeUtils;
import com.ai.bss.position.service.EntityPositionCommandStandIn;
import com.ai.bss.work.attendance.model.AttendanceClockingEvent;
import com.ai.bss.work.attendance.repository.AttendanceClockingEventRepository;
import com.ai.bss.work.repository.task.WorkTaskSpecPlanRepository;
import com.ai.bss.work.rescue.model.AlarmResponseCode;
import com.ai.bss.work.rescue.model.EventAlarm;
import com.ai.bss.work.rescue.model.WorkTaskRescue;
import com.ai.bss.work.rescue.repository.EventAlarmRepository;
import com.ai.bss.work.safety.model.AiIdenLog;
import com.ai.bss.work.safety.model.AiModel;
import com.ai.bss.work.safety.model.SafetyResponseCode;
import com.ai.bss.work.safety.repository.AiModelRepository;
import com.ai.bss.work.safety.service.TestApp;
import com.ai.bss.work.safety.service.api.AiTaskCommand;
import com.ai.bss.work.service.api.EventHandleCommand;
import com.ai.bss.work.task.model.common.WorkEvent;
import com.ai.bss.work.task.model.common.WorkTaskSpecPlan;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Example;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = TestApp.class)
class EventFlowTest {
    @Autowired
    AiTaskCommand aiTaskCommand;
    @Autowired
    EventHandleCommand eventHandleCommand;
    @Autowired
    AiModelRepository aiModelRepository;
    @Autowired
    AttendanceClockingEventRepository attendanceClockingEventRepository;
    @Autowired
    WorkTaskSpecPlanRepository workTaskSpecPlanRepository;
    @Autowired
    EventAlarmRepository eventAlarmRepository;
    @Autowired
    EntityPositionCommandStandIn positionStandIn;
    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * Saves the door-test model, mapped to DOOR_IN_OUT, on every call and then submits a log
     * naming the given model, so passing any other model name exercises a model with no event
     * spec.
     */
    private CommonResponse triggerDoorLog(String model, String employee, String effectType) throws Exception {
        AiModel door = new AiModel();
        door.setAiIdenModel("door-test");
        door.setWillTriggleEventSpecId("DOOR_IN_OUT");
        aiModelRepository.save(door);
        AiIdenLog aiIdenLog = new AiIdenLog();
        aiIdenLog.setAiIdenModel(model);
        aiIdenLog.setOrganizationId("org-door");
        aiIdenLog.setRelateEmployeeRoleId(employee);
        aiIdenLog.setEffectType(effectType);
        // The execute time is fixed so doorLogStoresClocking can expect the same text back as
        // clockingTime.
        aiIdenLog.setTaskExecuteTime(DateTimeUtils.getDate("2026-12-01 08:30:00"));
        return aiTaskCommand.aiIdenLogTriggerEvent(new CommonRequest<>(aiIdenLog));
    }

    /**
     * Queries by example with only the employee set and asserts exactly one match, so it needs an
     * employee that has clocked once; a second clocking for the same id fails it.
     */
    private AttendanceClockingEvent clockingOf(String employee) {
        AttendanceClockingEvent probe = new AttendanceClockingEvent();
        probe.setWorkEmployeeRoleId(employee);
        List<AttendanceClockingEvent> events = attendanceClockingEventRepository.findAll(Example.of(probe));
        assertEquals(1, events.size());
        return events.get(0);
    }

    @Test
    void doorLogStoresClocking() throws Exception {
        String employee = UUIDUtils.generate();
        CommonResponse response = triggerDoorLog("door-test", employee, "IN");
        // The payload is itself a CommonResponse, the result of handling the triggered event, and
        // its code is the one checked.
        assertEquals(CommonResponse.OK, ((CommonResponse) response.getData()).getCode());

        AttendanceClockingEvent clocking = clockingOf(employee);
        assertEquals("GO_TO_WORK_CLOCKING", clocking.getEventSpecId());
        assertEquals("org-door", clocking.getWorkOrgRoleId());
        JSONObject values = JSON.parseObject(clocking.getCharValueSet());
        assertEquals("2026-12-01 08:30:00", values.getString("clockingTime"));
        assertEquals("NORMAL", values.getString("clockingType"));
    }

    @Test
    void doorLogRules() throws Exception {
        String employee = UUIDUtils.generate();
        // OUT is expected to give an off-work clocking, as IN gives the go-to-work one in the test
        // above.
        triggerDoorLog("door-test", employee, "OUT");
        assertEquals("GO_OFF_WORK_CLOCKING", clockingOf(employee).getEventSpecId());

        // A model name with no saved AiModel is expected to end quietly with OK and no data, not
        // to throw.
        CommonResponse untriggered = triggerDoorLog("model-without-event", employee, "IN");
        assertEquals(CommonResponse.OK, untriggered.getCode());
        assertNull(untriggered.getData());

        // A null employee and a lower-case effect type are both expected to throw
        // EmployeeIdNotFoundWhenClocking, so only the exact IN or OUT counts.
        for (String[] log : new String[][] {{null, "IN"}, {employee, "in"}}) {
            assertEquals(SafetyResponseCode.EmployeeIdNotFoundWhenClocking.getCode(), assertThrows(ComponentBusinessException.class,
                () -> triggerDoorLog("door-test", log[0], log[1])).getResponse().getCode());
        }
    }

    @Test
    void eventSpecWithoutPolicyFails() throws Exception {
        WorkEvent workEvent = new WorkEvent();
        workEvent.setEventSpecId("NO_SUCH_SPEC");
        // An unknown spec comes back as a returned code rather than a thrown exception.
        assertEquals("EventSpecPolicyNotFound", eventHandleCommand.handleEvent(new CommonRequest<>(workEvent)).getCode());
    }

    /**
     * No event id is set here; the tests read getEventId from this same object after handling, so
     * they rely on handling filling it in.
     */
    private EventAlarm alarm(String org, String employee, String businessType) {
        EventAlarm eventAlarm = new EventAlarm();
        eventAlarm.setEventSpecId("ALARM");
        eventAlarm.setWorkOrgRoleId(org);
        eventAlarm.setAlarmTargetEmployeeRoleId(employee);
        eventAlarm.setAlarmTime(new Date());
        eventAlarm.setBusinessType(businessType);
        eventAlarm.setName("worker");
        return eventAlarm;
    }

    /**
     * Saves a rescue plan under a new random org and returns that org, so alarms sent from it find
     * a plan and stay apart from other tests.
     */
    private String rescueOrg() {
        WorkTaskSpecPlan plan = new WorkTaskSpecPlan();
        plan.setWorkOrgRoleId(UUIDUtils.generate());
        plan.setWorkSpecTypeId("RESCUE");
        plan.setWorkTaskSpecId(WorkTaskRescue.RESCUE_WORK_TASK_SPEC_ID);
        return workTaskSpecPlanRepository.save(plan).getWorkOrgRoleId();
    }

    /**
     * Tags are keyed by entity type WOR and the employee id.
     */
    private Set<String> tagsOf(String employee) {
        return positionStandIn.tagsOf("WOR", employee);
    }

    @Test
    void alarmBecomesRescueTask() throws Exception {
        String org = rescueOrg();
        String employee = UUIDUtils.generate();
        EventAlarm first = alarm(org, employee, "2");
        WorkTaskRescue rescue = (WorkTaskRescue) eventHandleCommand.handleEvent(new CommonRequest<>(first)).getData();
        // "0" marks a real alarm, and the new task must not already be at END.
        assertEquals("0", rescue.getIsFalseAlarm());
        assertNotEquals("END", rescue.getStatus());
        assertEquals(org, rescue.getWorkOrgRoleId());
        assertEquals(employee, eventAlarmRepository.findById(first.getEventId()).orElseThrow().getAlarmTargetEmployeeRoleId());
        // The work order row written for the alarm must point at the rescue task's id.
        assertEquals(rescue.getWorkTaskId(), jdbcTemplate.queryForObject(
            "SELECT work_task_id FROM wm_work_order WHERE event_id = ?", Long.class, first.getEventId()));
        // Business type 2 is expected to give tag 040.
        assertEquals(Set.of("040"), tagsOf(employee));

        // Same org and employee again, now type 1, which alone would add 050; the duplicate must
        // throw, store no alarm and leave the tags as they were.
        EventAlarm second = alarm(org, employee, "1");
        assertEquals(AlarmResponseCode.AlarmDuplicate.getCode(), assertThrows(ComponentBusinessException.class,
            () -> eventHandleCommand.handleEvent(new CommonRequest<>(second))).getResponse().getCode());
        assertFalse(eventAlarmRepository.existsById(second.getEventId()));
        assertEquals(Set.of("040"), tagsOf(employee));
    }

    @Test
    void alarmTagByBusinessType() throws Exception {
        String org = rescueOrg();
        // Pairs of business type and expected tag; type 9 is expected to give the same 050 as type
        // 1.
        String[][] tagOfType = {{"1", "050"}, {"4", "035"}, {"9", "050"}};
        for (String[] pair : tagOfType) {
            // A new employee per pair keeps the duplicate rule from firing and leaves exactly one
            // tag to compare.
            String employee = UUIDUtils.generate();
            eventHandleCommand.handleEvent(new CommonRequest<>(alarm(org, employee, pair[0])));
            assertEquals(Set.of(pair[1]), tagsOf(employee));
        }
    }
}
