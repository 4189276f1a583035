/*
 * Contract for reading a monitor scene by its id and, by the same scene id, the list of its
 * terminal links.
 */
package com.ai.bss.work.safety.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.safety.model.MonitorScene;
import com.ai.bss.work.safety.model.MonitorSceneTerminalRel;

import java.util.List;

/**
 * Loads monitor scenes and their terminal links.
 */
public interface MonitorSceneQuery {
    CommonResponse<MonitorScene> loadMonitorScene(CommonRequest<Long> monitorSceneIdRequest);

    CommonResponse<List<MonitorSceneTerminalRel>> loadMonitorSceneTerminalRel(CommonRequest<Long> monitorSceneIdRequest);
}
