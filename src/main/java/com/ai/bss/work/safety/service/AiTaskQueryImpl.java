/*
 * Read side for AI tasks and AI identification logs: each method looks up one row by the id in the
 * request and wraps it in an ok response.
 */
package com.ai.bss.work.safety.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.safety.model.AiIdenLog;
import com.ai.bss.work.safety.model.AiTask;
import com.ai.bss.work.safety.repository.AiIdenLogRepository;
import com.ai.bss.work.safety.repository.AiTaskDeviceRepository;
import com.ai.bss.work.safety.repository.AiTaskRepository;
import com.ai.bss.work.safety.service.api.AiTaskQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AiTaskQueryImpl implements AiTaskQuery {
    @Autowired
    AiTaskRepository aiTaskRepository;
    @Autowired
    AiTaskDeviceRepository aiTaskDeviceRepository;
    @Autowired
    AiIdenLogRepository aiIdenLogRepository;

    @Override
    public CommonResponse<AiTask> loadAiTask(CommonRequest<Long> aiTaskIdRequest) {
        // An id with no row gives ok with null data rather than an error, so callers must check
        // the data for null.
        AiTask aiTask = aiTaskRepository.findById(aiTaskIdRequest.getData()).orElse(null);
        return CommonResponse.ok(aiTask);
    }

    @Override
    public CommonResponse<AiIdenLog> loadAiIdenLog(CommonRequest<Long> aiIdenLogIdRequest) {
        // Same null-on-missing rule as loadAiTask.
        AiIdenLog aiIdenLog = aiIdenLogRepository.findById(aiIdenLogIdRequest.getData()).orElse(null);
        return CommonResponse.ok(aiIdenLog);
    }
}
