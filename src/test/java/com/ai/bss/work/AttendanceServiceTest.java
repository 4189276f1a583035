/*
 * Spring Boot integration tests that run against the full TestApp context and its database. The
 * first test takes an attendance rule through create, load, duplicate create, modify and delete.
 * The second inserts approval rows with SimpleJdbcInsert and checks filtering, ordering, paging
 * and the lookup by work order. Each run tags its data with a fresh UUID, so tests share the
 * database without clearing it.
 */
package com.ai.bss.work;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.work.attendance.model.AttendanceResponseCode;
import com.ai.bss.work.attendance.model.AttendanceTaskSpec;
import com.ai.bss.work.attendance.service.AttendanceQueryImpl;
import com.ai.bss.work.attendance.service.api.ApprovalTaskQuery;
import com.ai.bss.work.attendance.service.api.AttendanceCommand;
import com.ai.bss.work.attendance.service.api.inparam.AttendanceRuleParams;
import com.ai.bss.work.repository.task.WorkTaskSpecRepository;
import com.ai.bss.work.safety.service.TestApp;
import com.ai.bss.work.task.model.common.WorkTaskSpecPlan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

@SpringBootTest(classes = TestApp.class)
class AttendanceServiceTest {
    @Autowired
    AttendanceCommand attendanceCommand;
    @Autowired
    AttendanceQueryImpl attendanceQuery;
    @Autowired
    ApprovalTaskQuery approvalTaskQuery;
    @Autowired
    WorkTaskSpecRepository workTaskSpecRepository;
    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * Builds a rule whose plan holds only the org and whose spec holds only the given type,
     * leaving every id for the service to fill in.
     */
    private CommonResponse<AttendanceRuleParams> createRule(String org, String specType) {
        WorkTaskSpecPlan plan = new WorkTaskSpecPlan();
        plan.setWorkOrgRoleId(org);
        AttendanceTaskSpec spec = new AttendanceTaskSpec();
        spec.setWorkTaskSpecTypeId(specType);
        return attendanceCommand.createAttendanceRule(new CommonRequest<>(new AttendanceRuleParams(plan, spec, null)));
    }

    /**
     * Returns null when the org has no rule, since the query answers ok with null data.
     */
    private AttendanceRuleParams load(String org) {
        return attendanceQuery.loadAttendanceRuleByWorkOrgId(new CommonRequest<>(org)).getData();
    }

    @Test
    void attendanceRuleCreateLoadModifyDelete() {
        String org = UUIDUtils.generate();
        // SHIFT is given as the type, yet the spec and the plan both come back as CLOCKING, which
        // shows that the service sets the type itself and links the plan to the new spec's id.
        createRule(org, "SHIFT");
        AttendanceRuleParams rule = load(org);
        Long specId = rule.getAttendanceTaskSpec().getWorkTaskSpecId();
        assertEquals("CLOCKING", rule.getAttendanceTaskSpec().getWorkTaskSpecTypeId());
        assertEquals("CLOCKING", rule.getWorkTaskSpecPlan().getWorkSpecTypeId());
        assertEquals(specId, rule.getWorkTaskSpecPlan().getWorkTaskSpecId());
        // A second create for the same org fails with the duplicate code whatever spec type the
        // request carries, even null.
        for (String specType : new String[] {"CLOCKING", null}) {
            assertEquals(AttendanceResponseCode.AttendanceTaskRuleDuplicate.getCode(), createRule(org, specType).getCode());
        }

        // Clearing the plan's spec id before the modify checks that the service keeps the plan
        // pointed at the existing spec, both in the returned data and in storage.
        rule.getWorkTaskSpecPlan().setWorkTaskSpecId(null);
        AttendanceRuleParams modified = attendanceCommand.modifyAttendanceRule(new CommonRequest<>(rule)).getData();
        assertEquals(specId, modified.getWorkTaskSpecPlan().getWorkTaskSpecId());
        assertEquals(specId, load(org).getWorkTaskSpecPlan().getWorkTaskSpecId());

        // The delete removes the plan, so load gives null, and it also removes the spec row
        // itself.
        attendanceCommand.deleteAttendanceRule(new CommonRequest<>(org));
        assertNull(load(org));
        assertFalse(workTaskSpecRepository.existsById(specId));
    }

    /**
     * With a key column this returns the generated key; without one it returns the count of
     * inserted rows, which callers here ignore.
     */
    private Number insert(String table, String key, Map<String, Object> row) {
        SimpleJdbcInsert insert = new SimpleJdbcInsert(jdbcTemplate).withTableName(table);
        return key == null ? insert.execute(row) : insert.usingGeneratedKeyColumns(key).executeAndReturnKey(row);
    }

    /** One approval task of the run's sub type, created on the given day of January 2026. */
    private Long approval(String run, int day, String requestType, String status, String approverId) {
        // The event id and creation time both come from the run and the day, and day must be a
        // single digit from 1 to 9, since it is appended after a "0" in the date text.
        String eventId = run + day;
        String created = "2026-01-0" + day + " 10:00:00";
        insert("wm_approval_request_event", null, Map.of("event_id", eventId, "char_value_set", "{}", "create_date", created));
        // The applicant is always the run's "a" employee, while the approver id is passed in so
        // that a task can name an employee who has no row.
        Number taskId = insert("wm_approval_task", "work_task_id", Map.of("approval_sub_type", run, "request_type", requestType,
            "request_employee_role_id", run + "a", "work_employee_role_id", approverId, "create_date", created));
        // Returns the work order id, which the assertions use to tell the tasks apart.
        return insert("wm_work_order", "work_order_id", Map.of("work_task_id", taskId, "event_id", eventId,
            "status", status, "status_time", created)).longValue();
    }

    private PageBean<Map<String, Object>> query(String run, int page, int size, String... filters) {
        // Every query is limited to this run's sub type, so rows left by other runs don't change
        // the totals.
        Map<String, String> conditions = new HashMap<>(Map.of("appovalSubType", run));
        // Filters come as key and value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < filters.length; i += 2) {
            conditions.put(filters[i], filters[i + 1]);
        }
        CommonRequest<Map<String, String>> request = new CommonRequest<>(conditions);
        request.setPageNumber(page);
        request.setPageSize(size);
        return approvalTaskQuery.queryApprovalTaskByConditions(request).getData();
    }

    private static List<Object> orderIds(PageBean<Map<String, Object>> page) {
        // The cast to Number works whatever numeric type the row map holds for the id.
        return page.getData().stream().map(row -> ((Number) row.get("workOrderId")).longValue()).collect(Collectors.toList());
    }

    @Test
    void approvalTasksByConditionsAndWorkOrder() {
        // Sixteen characters of a fresh UUID tag every row of this run, including the derived
        // event and employee ids.
        String run = UUIDUtils.generate().substring(0, 16);
        insert("user_employee", null, Map.of("id", run + "a", "code", "A1", "name", "Applicant"));
        insert("user_employee", null, Map.of("id", run + "b", "code", "B1", "name", "Approver"));
        Long first = approval(run, 1, "LEAVE", "NEW", run + "b");
        Long second = approval(run, 2, "OVERTIME", "END", run + "b");
        // The third task's approver, run+"x", has no employee row, so its approver name should
        // come back null.
        Long third = approval(run, 3, "LEAVE", "END", run + "x");

        PageBean<Map<String, Object>> all = query(run, 1, 10);
        assertEquals(3, all.getTotal());
        // Rows come newest first by creation day (third, second, first), so index 1 is the second
        // task, whose applicant and approver both exist, and index 0 is the third.
        assertEquals(List.of(third, second, first), orderIds(all));
        assertEquals("Applicant", all.getData().get(1).get("applicantName"));
        assertEquals("Approver", all.getData().get(1).get("approvalName"));
        assertNull(all.getData().get(0).get("approvalName"));

        assertEquals(List.of(third, first), orderIds(query(run, 1, 10, "requestType", "LEAVE")));
        // Filters combine: LEAVE alone matches the first and third tasks, and adding status END
        // leaves only the third.
        assertEquals(List.of(third), orderIds(query(run, 1, 10, "requestType", "LEAVE", "status", "END")));
        assertEquals(List.of(second), orderIds(query(run, 1, 10, "workOrderId", second.toString())));
        // The window runs from the first task's creation time to the third's, yet only the second
        // task matches, so both bounds are exclusive.
        assertEquals(List.of(second), orderIds(query(run, 1, 10,
            "startTime", "2026-01-01 10:00:00", "endTime", "2026-01-03 10:00:00")));
        // Page 2 with size 2 holds just the third row overall, the oldest task, while the total
        // still counts all three.
        PageBean<Map<String, Object>> lastPage = query(run, 2, 2);
        assertEquals(3, lastPage.getTotal());
        assertEquals(List.of(first), orderIds(lastPage));

        CommonRequest<Map<String, String>> byOrder = new CommonRequest<>(new HashMap<>(Map.of("workOrderId", first.toString())));
        assertEquals(first, ((Number) approvalTaskQuery.queryApprovalTaskByWorkOrderId(byOrder).getData().get("workOrderId")).longValue());
        // An empty id gives code "400" and an unknown id of "-1" gives "404", as responses rather
        // than exceptions.
        byOrder.getData().put("workOrderId", "");
        assertEquals("400", approvalTaskQuery.queryApprovalTaskByWorkOrderId(byOrder).getCode());
        byOrder.getData().put("workOrderId", "-1");
        assertEquals("404", approvalTaskQuery.queryApprovalTaskByWorkOrderId(byOrder).getCode());
    }
}
