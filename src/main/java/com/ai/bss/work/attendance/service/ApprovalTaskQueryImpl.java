package com.ai.bss.work.attendance.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.work.attendance.dao.ApprovalTaskDao;
import com.ai.bss.work.attendance.service.api.ApprovalTaskQuery;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The type Approval task query.
 */
@Service
public class ApprovalTaskQueryImpl implements ApprovalTaskQuery {
    /**
     * The Approval task dao.
     */
    @Autowired
    private ApprovalTaskDao approvalTaskDao;

    /**
     * Query approval task by conditions common response.
     *
     * @param conditionMapRequest the condition map request
     * @return the common response
     */
    @Override
    public CommonResponse<PageBean<Map<String, Object>>> queryApprovalTaskByConditions(CommonRequest<Map<String, String> > conditionMapRequest) {

        // Paging values pass straight through with no defaults or range checks; a null request or
        // data map fails in the DAO.
        PageBean<Map<String, Object>> result = approvalTaskDao.queryApprovalTaskByConditions(conditionMapRequest.getData(), conditionMapRequest.getPageNumber(), conditionMapRequest.getPageSize());
        return CommonResponse.ok(result);

    }

    /**
     * Query approval task by work order id common response.
     *
     * @param conditionMapRequest the condition map request
     * @return the common response
     */
    @Override
    public CommonResponse<Map<String, Object>> queryApprovalTaskByWorkOrderId(CommonRequest<Map<String, String> > conditionMapRequest) {
        // Without this check an empty workOrderId would drop the filter and return an arbitrary
        // task from the full list.
        if(Objects.isNull(conditionMapRequest) || Objects.isNull(conditionMapRequest.getData()) || StringUtils.isEmpty(conditionMapRequest.getData().get("workOrderId"))){
            // 工单id的入参不能为空
            return CommonResponse.fail("400", "workOrderId 参数为空");
        }
        // These overwrite any paging the caller sent, and the change stays on the caller's request
        // object.
        conditionMapRequest.setPageSize(10);
        conditionMapRequest.setPageNumber(1);
        PageBean<Map<String, Object>> result = approvalTaskDao.queryApprovalTaskByConditions(conditionMapRequest.getData(), conditionMapRequest.getPageNumber(), conditionMapRequest.getPageSize());
        if(result == null || CollectionUtils.isEmpty(result.getData())){
            // 按workOrderID未查到 审批信息
            return CommonResponse.fail("404", "未查询到数据");
        }
        // Only the newest row is returned (createDate desc), even if several tasks share the work
        // order id.
        return CommonResponse.ok(result.getData().get(0));
    }

}
