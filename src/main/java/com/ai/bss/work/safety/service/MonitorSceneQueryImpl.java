/*
 * Read side for monitor scenes: loads one scene by id, or all terminal links of one scene. Neither
 * method raises an error for an unknown id.
 */
package com.ai.bss.work.safety.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.safety.model.MonitorScene;
import com.ai.bss.work.safety.model.MonitorSceneTerminalRel;
import com.ai.bss.work.safety.repository.MonitorSceneRepository;
import com.ai.bss.work.safety.repository.MonitorSceneTerminalRelRepository;
import com.ai.bss.work.safety.service.api.MonitorSceneQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MonitorSceneQueryImpl implements MonitorSceneQuery {
    @Autowired
    MonitorSceneRepository monitorSceneRepository;
    @Autowired
    MonitorSceneTerminalRelRepository monitorSceneTerminalRelRepository;

    @Override
    public CommonResponse<MonitorScene> loadMonitorScene(CommonRequest<Long> monitorSceneIdRequest) {
        // A missing scene gives an ok response with null data.
        MonitorScene monitorScene = monitorSceneRepository.findById(monitorSceneIdRequest.getData()).orElse(null);
        return CommonResponse.ok(monitorScene);
    }

    @Override
    public CommonResponse<List<MonitorSceneTerminalRel>> loadMonitorSceneTerminalRel(
        CommonRequest<Long> monitorSceneIdRequest) {
        // Links come sorted by resource tool id, and a scene with no links yields an empty list
        // rather than null.
        List<MonitorSceneTerminalRel> monitorSceneTerminalRelList = monitorSceneTerminalRelRepository
            .findByMonitorSceneIdOrderByResourceToolId(monitorSceneIdRequest.getData());
        return CommonResponse.ok(monitorSceneTerminalRelList);
    }

}
