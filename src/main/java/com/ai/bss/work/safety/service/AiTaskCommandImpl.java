/*
 * Write side for AI tasks and AI identification logs, plus the step that turns an identification
 * log into a work event. Create and modify both end in a repository save; modify first demands a
 * positive id. Bulk deletes run inside a transaction and take a list of ids. To raise an event,
 * the log's identification model is looked up as an AiModel to find which event spec it triggers.
 * If one is configured, a WorkEvent is built from the log and handed to the event handling
 * command.
 */
package com.ai.bss.work.safety.service;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.work.safety.model.AiIdenLog;
import com.ai.bss.work.safety.model.AiModel;
import com.ai.bss.work.safety.model.AiTask;
import com.ai.bss.work.safety.model.SafetyResponseCode;
import com.ai.bss.work.safety.repository.AiIdenLogRepository;
import com.ai.bss.work.safety.repository.AiModelRepository;
import com.ai.bss.work.safety.repository.AiTaskDeviceRepository;
import com.ai.bss.work.safety.repository.AiTaskRepository;
import com.ai.bss.work.safety.service.api.AiTaskCommand;
import com.ai.bss.work.service.api.EventHandleCommand;
import com.ai.bss.work.task.model.common.WorkEvent;
import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class AiTaskCommandImpl implements AiTaskCommand {
    private static final Logger log = LoggerFactory.getLogger(AiTaskCommandImpl.class);
    @Autowired
    AiTaskRepository aiTaskRepository;
    @Autowired
    AiTaskDeviceRepository aiTaskDeviceRepository;
    @Autowired
    AiIdenLogRepository aiIdenLogRepository;
    @Autowired
    AiModelRepository aiModelRepository;
    @Autowired
    EventHandleCommand eventHandleCommand;

    /**
     * The response carries the entity returned by save, not the request object.
     */
    @Override
    public CommonResponse<AiTask> createAiTask(CommonRequest<AiTask> aiTaskRequest) {
        AiTask aiTask = aiTaskRepository.save(aiTaskRequest.getData());
        return CommonResponse.ok(aiTask);
    }

    @Override
    public CommonResponse<AiTask> modifyAiTask(CommonRequest<AiTask> aiTaskCommonRequest) {
        // A request without data or id, or with an id of zero or below, is rejected so the call
        // cannot create a new row.
        if (aiTaskCommonRequest == null || aiTaskCommonRequest.getData() == null
            || aiTaskCommonRequest.getData().getAiTaskId() == null || aiTaskCommonRequest.getData().getAiTaskId() <= 0) {
            throw new ComponentBusinessException(
                CommonResponse.fail(SafetyResponseCode.AiTaskIdMustAvailable.getCode(),
                    SafetyResponseCode.AiTaskIdMustAvailable.getMessage()));
        }
        // Delegates to createAiTask; the only difference from create is the id check above.
        return createAiTask(aiTaskCommonRequest);
    }

    /**
     * Spring Data derived delete queries need an active transaction, which this annotation
     * provides; the ids come straight from the request data.
     */
    @Override
    @Transactional
    public CommonResponse<AiTask> deleteAiTask(CommonRequest<List<Long>> aiTaskIdListRequest) {
        log.info("aiTaskIdListRequest: \n{}", JSON.toJSONString(aiTaskIdListRequest, true));
        // Returns ok with null data whether or not any of the ids matched a row.
        aiTaskRepository.deleteByAiTaskIdIn(aiTaskIdListRequest.getData());
        return CommonResponse.ok(null);
    }

    @Override
    public CommonResponse<AiIdenLog> createAiIdenLog(CommonRequest<AiIdenLog> aiIdenLogRequest) {
        AiIdenLog aiIdenLog = aiIdenLogRepository.save(aiIdenLogRequest.getData());
        return CommonResponse.ok(aiIdenLog);
    }

    @Override
    public CommonResponse<AiIdenLog> modifyAiIdenLog(CommonRequest<AiIdenLog> aiIdenLogCommonRequest) {
        // Same rule as modifyAiTask: a missing id, or one of zero or below, is rejected before the save.
        if (aiIdenLogCommonRequest == null || aiIdenLogCommonRequest.getData() == null
            || aiIdenLogCommonRequest.getData().getAiIdenLogId() == null || aiIdenLogCommonRequest.getData().getAiIdenLogId() <= 0) {
            throw new ComponentBusinessException(
                CommonResponse.fail(SafetyResponseCode.AiIdenLogIdMustAvailable.getCode(),
                    SafetyResponseCode.AiIdenLogIdMustAvailable.getMessage()));
        }
        // Shares createAiIdenLog's save once the id check passes.
        return createAiIdenLog(aiIdenLogCommonRequest);
    }

    @Override
    @Transactional
    public CommonResponse<AiIdenLog> deleteAiIdenLog(CommonRequest<List<Long>> aiIdenLogIdListRequest) {
        log.info("aiIdenLogIdListRequest: \n{}", JSON.toJSONString(aiIdenLogIdListRequest, true));
        aiIdenLogRepository.deleteByAiIdenLogIdIn(aiIdenLogIdListRequest.getData());
        return CommonResponse.ok(null);
    }

    /**
     * Looks up the AiModel whose id is the identification model and returns the event spec it
     * triggers, or null if no such model exists. Results go to the "AiTaskCommandImpl" cache keyed
     * by the model string.
     */
    @Cacheable("AiTaskCommandImpl")
    @Override
    public String selectEventSpecIdByAiIdenMode(String aiIdenModel) {
        AiModel aiModel = aiModelRepository.findById(aiIdenModel).orElse(null);
        return aiModel == null ? null : aiModel.getWillTriggleEventSpecId();
    }

    @Override
    public CommonResponse aiIdenLogTriggerEvent(CommonRequest<AiIdenLog> aiIdenLogRequest)
            throws ReflectiveOperationException {
        log.info("aiIdenLogRequest: \n{}", JSON.toJSONString(aiIdenLogRequest, true));
        AiIdenLog aiIdenLog = aiIdenLogRequest.getData();
        String eventSpecId = selectEventSpecIdByAiIdenMode(aiIdenLog.getAiIdenModel());
        // A null spec id, from a missing model or an unset field, ends here with an ok response
        // and no event.
        if (eventSpecId == null) {
            // 该识别模式未配置事件类型，直接返回
            return CommonResponse.ok(null);
        }
        WorkEvent workEvent = new WorkEvent();
        // Each event gets a freshly generated id. The complete log, serialized as JSON, becomes
        // the event's characteristic value set.
        workEvent.setEventId(UUIDUtils.generate());
        workEvent.setEventSpecId(eventSpecId);
        workEvent.setWorkOrgRoleId(aiIdenLog.getOrganizationId());
        workEvent.setWorkEmployeeRoleId(aiIdenLog.getRelateEmployeeRoleId());
        workEvent.setCharValueSet(JSON.toJSONString(aiIdenLog));

        // The handler's own response becomes the data of a new ok response, so a caller reads the
        // handler's result one level down, as response.getData().getData().
        CommonResponse eventHandleResult =
            eventHandleCommand.handleEvent(new CommonRequest<WorkEvent>(workEvent));
        return CommonResponse.ok(eventHandleResult);
    }

}
