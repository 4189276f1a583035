/*
 * Runs a filtered, paged search for approval work orders. It joins each work order with its
 * approval request event, its approval task and the requesting employee, then left-joins the
 * employee table again to add the approver's name. Each non-blank condition adds one SQL clause
 * and one bind value. The listing SQL and a count over the same SQL go to JdbcUtil with one
 * parameter array.
 */
package com.ai.bss.work.attendance.dao;

import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.components.common.util.JdbcUtil;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.ColumnMapRowMapper;
import org.springframework.stereotype.Repository;

/**
 * The type Approval task dao.
 */
@Repository
public class ApprovalTaskDao {
    private static final Logger log = LoggerFactory.getLogger(ApprovalTaskDao.class);
    /**
     * The Jdbc util.
     */
    @Autowired
    JdbcUtil jdbcUtil;

    /**
     * Query approval task by conditions page bean.
     *
     * @param conditionMap the condition map
     * @param page         the page
     * @param size         the size
     * @return the page bean
     */
    public PageBean<Map<String, Object>> queryApprovalTaskByConditions(Map<String, String> conditionMap, int page, int size){
        String workOrderId = conditionMap.get("workOrderId");
        // The key is read as "appovalSubType", the same spelling as the column alias in the
        // result, so callers must send that exact key for the filter to apply.
        String approvalSubType = conditionMap.get("appovalSubType");
        String requestType = conditionMap.get("requestType");
        String startTime = conditionMap.get("startTime");
        String endTime = conditionMap.get("endTime");
        String status = conditionMap.get("status");
        // Bind values are added in the same step as their "?" placeholder, so list order always
        // matches placeholder order.
        List<String> param = new ArrayList<>();
        StringBuilder selectStringBuilder = new StringBuilder(); //返回列
        StringBuilder countStringBuilder = new StringBuilder(); //总数列
        // The inner query, aliased t1, also selects WORK_EMPLOYEE_ROLE_ID so that the outer join
        // can resolve the approver's name.
        selectStringBuilder.append(" SELECT t1.*, t2.`NAME` as approvalName  from (  ");
        selectStringBuilder.append("  	SELECT a.WORK_ORDER_ID as workOrderId, a.`STATUS` as status,DATE_FORMAT(a.STATUS_TIME, '%Y-%m-%d %H:%i:%S')  as statusTime, c.APPROVAL_SUB_TYPE as appovalSubType, ");
        selectStringBuilder.append("	d.id AS applicantId,  d.`CODE` AS  applicantCode, d.`NAME` AS  applicantName, ");
        selectStringBuilder.append(" b.CHAR_VALUE_SET AS charValueSet,c.REQUEST_TYPE as requestType, c.APPROVAL_RESULT as approvalResult, c.APPROVAL_COMMENT as approvalComment, ");
        selectStringBuilder.append(" c.REQUEST_REASON  as requestReason ,c.WORK_EMPLOYEE_ROLE_ID, DATE_FORMAT(b.CREATE_DATE, '%Y-%m-%d %H:%i:%S') as createDate ");
        selectStringBuilder.append(" from wm_work_order a, wm_approval_request_event b, wm_approval_task c, user_employee d ");
        selectStringBuilder.append(" where a.WORK_TASK_ID = c.WORK_TASK_ID and ");
        selectStringBuilder.append(" a.EVENT_ID = b.EVENT_ID and c.REQUEST_EMPLOYEE_ROLE_ID = d.ID  ");

        // Null, empty or whitespace-only values skip their clause entirely rather than matching
        // empty columns.
        if(StringUtils.isNotBlank(workOrderId)) {
            selectStringBuilder.append(" and  a.WORK_ORDER_ID = ? ");
            param.add(workOrderId);
        }
        if(StringUtils.isNotBlank(status)) {
            selectStringBuilder.append(" and  a.`STATUS` = ? ");
            param.add(status);
        }
        if(StringUtils.isNotBlank(requestType)) {
            selectStringBuilder.append(" and c.REQUEST_TYPE = ? ");
            param.add(requestType);
        }
        if(StringUtils.isNotBlank(approvalSubType)) {
            selectStringBuilder.append(" and c.APPROVAL_SUB_TYPE = ? ");
            param.add(approvalSubType);
        }
        // Both time bounds are strict and compare the task's CREATE_DATE; the value must be
        // year-month-day hour:minute:second, or MySQL's STR_TO_DATE yields NULL and no row
        // matches.
        if(StringUtils.isNotBlank(startTime)) {
            selectStringBuilder.append(" and c.CREATE_DATE  > STR_TO_DATE(?,'%Y-%m-%d %H:%i:%s') ");
            param.add(startTime);
        }
        if(StringUtils.isNotBlank(endTime)) {
            selectStringBuilder.append(" and c.CREATE_DATE  < STR_TO_DATE(?,'%Y-%m-%d %H:%i:%s') ");
            param.add(endTime);
        }

        // A LEFT JOIN keeps tasks with no matching approver employee, leaving approvalName null.
        selectStringBuilder.append(" ) t1  LEFT JOIN user_employee t2  on t1.WORK_EMPLOYEE_ROLE_ID = t2.ID ");
        // The sort key is the formatted string, but it is zero-padded and year-first, so text
        // order equals time order.
        selectStringBuilder.append(" ORDER BY createDate desc ");
        // The count wraps the whole listing query, so it applies the same filters and the same
        // bind values; that is why sqlParam is passed twice below.
        countStringBuilder.append("SELECT COUNT(1) FROM (").append(selectStringBuilder).append(") a");

        String sql = selectStringBuilder.toString();
        log.info("查询 列表sql {}" ,sql);

        String countSql = countStringBuilder.toString();
        log.info("分页 sql {}", countSql);

        String []sqlParam =new String[param.size()];
        param.toArray(sqlParam);
        log.info("查询参数 {}", JSON.toJSON(sqlParam));
        return jdbcUtil.getCustomerPageDto(sql,sqlParam,new ColumnMapRowMapper(),countSql, sqlParam, page, size);
    }


}
