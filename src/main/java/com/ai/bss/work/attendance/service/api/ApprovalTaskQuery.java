/*
 * Contract for listing approval tasks by a map of string conditions with paging, or for loading
 * one task by its work order id, each row returned as a map of named values.
 */
package com.ai.bss.work.attendance.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;

import java.util.Map;

/**
 * Lists approval tasks with their work orders, applicants and approvers.
 */
public interface ApprovalTaskQuery {
    CommonResponse<PageBean<Map<String, Object>>> queryApprovalTaskByConditions(CommonRequest<Map<String, String>> conditionMapRequest);

    CommonResponse<Map<String, Object>> queryApprovalTaskByWorkOrderId(CommonRequest<Map<String, String>> conditionMapRequest);
}
