/*
 * Contract for writing monitor scenes and their terminal links. Scenes are created and modified
 * one at a time and deleted as a list of ids, while links are removed either by a single link id
 * or by a list of tool ids.
 */
package com.ai.bss.work.safety.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.safety.model.MonitorScene;
import com.ai.bss.work.safety.model.MonitorSceneTerminalRel;

import java.util.List;

/**
 * Writes monitor scenes and their links to terminals.
 */
public interface MonitorSceneCommand {
    CommonResponse<MonitorScene> createMonitorScene(CommonRequest<MonitorScene> monitorSceneRequest);

    CommonResponse<MonitorScene> modifyMonitorScene(CommonRequest<MonitorScene> monitorSceneCommonRequest);

    CommonResponse<MonitorScene> deleteMonitorScene(CommonRequest<List<Long>> monitorSceneIdListRequest);

    CommonResponse<MonitorSceneTerminalRel> createMonitorSceneTerminalRel(
        CommonRequest<MonitorSceneTerminalRel> monitorSceneTerminalRelRequest);

    /**
     * Both link deletes return the raw CommonResponse type, so they carry no typed data.
     */
    CommonResponse deleteMonitorSceneTerminalRelByRelId(CommonRequest<Long> relIdRequest);

    CommonResponse deleteMonitorSceneTerminalRelByWorkToolId(CommonRequest<List<String>> workToolIdListRequest);
}
