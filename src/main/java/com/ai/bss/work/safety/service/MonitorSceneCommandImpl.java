/*
 * Write side for monitor scenes and for the links between a scene and a terminal identified by a
 * resource tool id. Scene create and modify end in the same repository save, and modify first
 * requires a positive scene id. A link is saved only when no link with the same scene and tool
 * exists yet. Deletes run in transactions. They remove scenes by id list, links by their own id,
 * or every link for the given tool ids across all scenes.
 */
package com.ai.bss.work.safety.service;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.core.annotations.EnableExceptionIntercepting;
import com.ai.bss.work.safety.model.MonitorScene;
import com.ai.bss.work.safety.model.MonitorSceneTerminalRel;
import com.ai.bss.work.safety.model.SafetyResponseCode;
import com.ai.bss.work.safety.repository.MonitorSceneRepository;
import com.ai.bss.work.safety.repository.MonitorSceneTerminalRelRepository;
import com.ai.bss.work.safety.service.api.MonitorSceneCommand;
import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.transaction.Transactional;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MonitorSceneCommandImpl implements MonitorSceneCommand {
    private static final Logger log = LoggerFactory.getLogger(MonitorSceneCommandImpl.class);
    @Autowired
    MonitorSceneRepository monitorSceneRepository;
    @Autowired
    MonitorSceneTerminalRelRepository monitorSceneTerminalRelRepository;

    /**
     * Returns the entity that save hands back rather than the request object.
     */
    @Override
    public CommonResponse<MonitorScene> createMonitorScene(CommonRequest<MonitorScene> monitorSceneRequest) {
        MonitorScene monitorScene = monitorSceneRepository.save(monitorSceneRequest.getData());
        return CommonResponse.ok(monitorScene);
    }

    @Override
    public CommonResponse<MonitorScene> modifyMonitorScene(CommonRequest<MonitorScene> monitorSceneCommonRequest) {
        // A request without data or scene id, or with an id of zero or below, is rejected so that
        // the save updates an existing scene instead of inserting one.
        if (monitorSceneCommonRequest == null || monitorSceneCommonRequest.getData() == null
            || monitorSceneCommonRequest.getData().getMonitorSceneId() == null || monitorSceneCommonRequest.getData().getMonitorSceneId() <= 0L) {
            throw new ComponentBusinessException(
                CommonResponse.fail(SafetyResponseCode.MonitorSceneIdMustAvailable.getCode(),
                    SafetyResponseCode.MonitorSceneIdMustAvailable.getMessage()));
        }

        // Reuses createMonitorScene once the id check has passed.
        return createMonitorScene(monitorSceneCommonRequest);
    }

    /**
     * Transactional because Spring Data derived delete queries need a running transaction; ids
     * that match no scene simply delete nothing.
     */
    @Override
    @Transactional
    public CommonResponse<MonitorScene> deleteMonitorScene(CommonRequest<List<Long>> monitorSceneIdListRequest) {
        log.info("monitorSceneIdListRequest: \n{}", JSON.toJSONString(monitorSceneIdListRequest, true));
        monitorSceneRepository.deleteByMonitorSceneIdIn(monitorSceneIdListRequest.getData());
        return CommonResponse.ok(null);
    }

    @EnableExceptionIntercepting
    @Override
    public CommonResponse<MonitorSceneTerminalRel> createMonitorSceneTerminalRel(
        CommonRequest<MonitorSceneTerminalRel> monitorSceneTerminalRelRequest) {
        log.info("monitorSceneTerminalRelRequest:\n{}",
            JSON.toJSONString(monitorSceneTerminalRelRequest, true));
        MonitorSceneTerminalRel monitorSceneTerminalRel = monitorSceneTerminalRelRequest.getData();

        // Duplicate check: any existing link with this scene id and resource tool id rejects the
        // request before saving. For example, linking scene 7 to tool "T1" a second time fails.
        List<MonitorSceneTerminalRel> monitorSceneTerminalRelList = monitorSceneTerminalRelRepository
            .findByMonitorSceneIdAndResourceToolId(monitorSceneTerminalRel.getMonitorSceneId(), monitorSceneTerminalRel.getResourceToolId());
        if (!CollectionUtils.isEmpty(monitorSceneTerminalRelList)) {
            throw new ComponentBusinessException(
                CommonResponse.fail(SafetyResponseCode.MonitorSceneTerminalRelDuplicate.getCode(),
                    SafetyResponseCode.MonitorSceneTerminalRelDuplicate.getMessage()));
        }

        monitorSceneTerminalRelRepository.save(monitorSceneTerminalRel);
        // The response carries the request object itself, not the value returned by save.
        return CommonResponse.ok(monitorSceneTerminalRel);
    }

    /**
     * Deletes links whose relation id equals the given value; an id with no match deletes nothing
     * and still returns ok.
     */
    @Override
    @Transactional
    public CommonResponse deleteMonitorSceneTerminalRelByRelId(CommonRequest<Long> relIdRequest) {
        monitorSceneTerminalRelRepository.deleteByMonitorSceneTerminalRelId(relIdRequest.getData());
        return CommonResponse.ok(null);
    }

    /**
     * Removes every link for the listed tool ids regardless of scene, so a tool leaves all its
     * scenes at once.
     */
    @Override
    @Transactional
    public CommonResponse deleteMonitorSceneTerminalRelByWorkToolId(
        CommonRequest<List<String>> workToolIdListRequest) {
        monitorSceneTerminalRelRepository.deleteByResourceToolIdIn(workToolIdListRequest.getData());
        return CommonResponse.ok(null);
    }
}
