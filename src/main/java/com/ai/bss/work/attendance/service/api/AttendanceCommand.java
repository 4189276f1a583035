/*
 * Contract for creating, modifying and deleting an org's attendance rule; create and modify take
 * and return an AttendanceRuleParams, while delete takes only the org id.
 */
package com.ai.bss.work.attendance.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.attendance.service.api.inparam.AttendanceRuleParams;

/**
 * Writes an org's attendance rule.
 */
public interface AttendanceCommand {
    CommonResponse<AttendanceRuleParams> createAttendanceRule(CommonRequest<AttendanceRuleParams> attendanceRuleParamsRequest);

    CommonResponse<AttendanceRuleParams> modifyAttendanceRule(CommonRequest<AttendanceRuleParams> attendanceRuleParamsRequest);

    CommonResponse deleteAttendanceRule(CommonRequest<String> workOrgIdRequest);
}
