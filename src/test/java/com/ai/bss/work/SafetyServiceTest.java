/*
 * Integration tests of the safety services: seed data, create, load, modify and delete of AI
 * tasks, identification logs and monitor scenes, the model-to-event-spec lookup, and links between
 * scenes and terminals. Each CRUD test follows the same order: create and read back the generated
 * id, load, modify with a new object carrying only the id and one field, check that a modify with
 * a bad id throws the expected code, then delete and load again. assertFails is the shared check
 * for thrown business errors.
 */
package com.ai.bss.work;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.work.repository.task.WorkTaskSpecPolicyRepository;
import com.ai.bss.work.repository.task.WorkTaskSpecRepository;
import com.ai.bss.work.safety.model.AiIdenLog;
import com.ai.bss.work.safety.model.AiModel;
import com.ai.bss.work.safety.model.AiTask;
import com.ai.bss.work.safety.model.MonitorScene;
import com.ai.bss.work.safety.model.MonitorSceneTerminalRel;
import com.ai.bss.work.safety.model.SafetyResponseCode;
import com.ai.bss.work.safety.repository.AiModelRepository;
import com.ai.bss.work.safety.service.TestApp;
import com.ai.bss.work.safety.service.api.AiTaskCommand;
import com.ai.bss.work.safety.service.api.AiTaskQuery;
import com.ai.bss.work.safety.service.api.MonitorSceneCommand;
import com.ai.bss.work.safety.service.api.MonitorSceneQuery;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = TestApp.class)
class SafetyServiceTest {
    @Autowired
    AiTaskCommand aiTaskCommand;
    @Autowired
    AiTaskQuery aiTaskQuery;
    @Autowired
    MonitorSceneCommand monitorSceneCommand;
    @Autowired
    MonitorSceneQuery monitorSceneQuery;
    @Autowired
    AiModelRepository aiModelRepository;
    @Autowired
    WorkTaskSpecPolicyRepository workTaskSpecPolicyRepository;
    @Autowired
    WorkTaskSpecRepository workTaskSpecRepository;

    /**
     * Expects the call to throw ComponentBusinessException and compares only the response code
     * with the one carried by the given enum value.
     */
    static void assertFails(SafetyResponseCode code, Executable call) {
        assertEquals(code.getCode(), assertThrows(ComponentBusinessException.class, call).getResponse().getCode());
    }

    @Test
    void startsWithSeeds() {
        // The database must start with spec 1 of type RESCUE and a policy for each of the four
        // event specs the flow tests use.
        assertEquals("RESCUE", workTaskSpecRepository.findById(1L).orElseThrow().getWorkTaskSpecTypeId());
        assertEquals(4, workTaskSpecPolicyRepository.findAllById(
            List.of("DOOR_IN_OUT", "ALARM", "GO_TO_WORK_CLOCKING", "GO_OFF_WORK_CLOCKING")).size());
    }

    @Test
    void aiTaskCreateLoadModifyDelete() {
        AiTask aiTask = new AiTask();
        aiTask.setName("gate");
        // The created task comes back with its generated id, which every later step uses.
        Long id = aiTaskCommand.createAiTask(new CommonRequest<>(aiTask)).getData().getAiTaskId();
        assertEquals("gate", aiTaskQuery.loadAiTask(new CommonRequest<>(id)).getData().getName());

        AiTask changed = new AiTask();
        changed.setAiTaskId(id);
        changed.setName("yard");
        aiTaskCommand.modifyAiTask(new CommonRequest<>(changed));
        assertEquals("yard", aiTaskQuery.loadAiTask(new CommonRequest<>(id)).getData().getName());
        // Id 0 must be rejected with AiTaskIdMustAvailable rather than treated as a new task.
        changed.setAiTaskId(0L);
        assertFails(SafetyResponseCode.AiTaskIdMustAvailable, () -> aiTaskCommand.modifyAiTask(new CommonRequest<>(changed)));

        // Delete takes a list of ids; one is enough here.
        aiTaskCommand.deleteAiTask(new CommonRequest<>(List.of(id)));
        // Loading a deleted id is expected to succeed with OK and null data, not to fail.
        CommonResponse<AiTask> loaded = aiTaskQuery.loadAiTask(new CommonRequest<>(id));
        assertEquals(CommonResponse.OK, loaded.getCode());
        assertNull(loaded.getData());
    }

    @Test
    void aiIdenLogCreateLoadModifyDelete() {
        AiIdenLog aiIdenLog = new AiIdenLog();
        aiIdenLog.setEffectType("IN");
        Long id = aiTaskCommand.createAiIdenLog(new CommonRequest<>(aiIdenLog)).getData().getAiIdenLogId();
        assertEquals("IN", aiTaskQuery.loadAiIdenLog(new CommonRequest<>(id)).getData().getEffectType());

        AiIdenLog changed = new AiIdenLog();
        changed.setAiIdenLogId(id);
        changed.setEffectType("OUT");
        aiTaskCommand.modifyAiIdenLog(new CommonRequest<>(changed));
        assertEquals("OUT", aiTaskQuery.loadAiIdenLog(new CommonRequest<>(id)).getData().getEffectType());
        // A negative id must be rejected for identification logs, as 0 is for tasks.
        changed.setAiIdenLogId(-1L);
        assertFails(SafetyResponseCode.AiIdenLogIdMustAvailable, () -> aiTaskCommand.modifyAiIdenLog(new CommonRequest<>(changed)));

        aiTaskCommand.deleteAiIdenLog(new CommonRequest<>(List.of(id)));
        assertNull(aiTaskQuery.loadAiIdenLog(new CommonRequest<>(id)).getData());
    }

    @Test
    void eventSpecOfModel() {
        AiModel aiModel = new AiModel();
        aiModel.setAiIdenModel("helmet-test");
        aiModel.setWillTriggleEventSpecId("ALARM");
        aiModelRepository.save(aiModel);
        // The lookup returns the spec id itself, and null for a model that was never saved.
        assertEquals("ALARM", aiTaskCommand.selectEventSpecIdByAiIdenMode("helmet-test"));
        assertNull(aiTaskCommand.selectEventSpecIdByAiIdenMode("no-such-model"));
    }

    @Test
    void monitorSceneCreateLoadModifyDelete() {
        MonitorScene scene = new MonitorScene();
        scene.setName("hall");
        Long id = monitorSceneCommand.createMonitorScene(new CommonRequest<>(scene)).getData().getMonitorSceneId();
        assertEquals("hall", monitorSceneQuery.loadMonitorScene(new CommonRequest<>(id)).getData().getName());

        MonitorScene changed = new MonitorScene();
        changed.setMonitorSceneId(id);
        changed.setName("dock");
        monitorSceneCommand.modifyMonitorScene(new CommonRequest<>(changed));
        assertEquals("dock", monitorSceneQuery.loadMonitorScene(new CommonRequest<>(id)).getData().getName());
        changed.setMonitorSceneId(0L);
        assertFails(SafetyResponseCode.MonitorSceneIdMustAvailable, () -> monitorSceneCommand.modifyMonitorScene(new CommonRequest<>(changed)));

        monitorSceneCommand.deleteMonitorScene(new CommonRequest<>(List.of(id)));
        assertNull(monitorSceneQuery.loadMonitorScene(new CommonRequest<>(id)).getData());
    }

    /**
     * Returns the response rather than its data, so a refused link can be checked by code.
     */
    private CommonResponse<MonitorSceneTerminalRel> link(Long sceneId, String toolId) {
        MonitorSceneTerminalRel rel = new MonitorSceneTerminalRel();
        rel.setMonitorSceneId(sceneId);
        rel.setResourceToolId(toolId);
        return monitorSceneCommand.createMonitorSceneTerminalRel(new CommonRequest<>(rel));
    }

    /**
     * Loads a scene's links and keeps only their tool ids, in the order given back.
     */
    private List<String> toolsOf(Long sceneId) {
        return monitorSceneQuery.loadMonitorSceneTerminalRel(new CommonRequest<>(sceneId)).getData().stream()
            .map(MonitorSceneTerminalRel::getResourceToolId).collect(Collectors.toList());
    }

    @Test
    void sceneTerminalLinks() {
        // The second scene shows that a link or delete on one scene leaves the other alone, except
        // where a delete goes by tool id.
        Long sceneId = monitorSceneCommand.createMonitorScene(new CommonRequest<>(new MonitorScene())).getData().getMonitorSceneId();
        Long otherSceneId = monitorSceneCommand.createMonitorScene(new CommonRequest<>(new MonitorScene())).getData().getMonitorSceneId();
        assertEquals(List.of(), toolsOf(sceneId));
        // Tool ids start with a random run prefix because delete by tool id spans all scenes and
        // rows from earlier runs would otherwise match.
        String run = UUIDUtils.generate();

        // Links are made in the order b, a, c, yet expected back as a, b, c, so the listing must
        // sort by tool id.
        Long relId = link(sceneId, run + "b").getData().getMonitorSceneTerminalRelId();
        link(sceneId, run + "a");
        link(sceneId, run + "c");
        // The same tool on another scene is allowed; duplicates are refused only within one scene.
        link(otherSceneId, run + "c");
        // A duplicate comes back as a response code, not as an exception, unlike the cases that
        // use assertFails.
        assertEquals(SafetyResponseCode.MonitorSceneTerminalRelDuplicate.getCode(), link(sceneId, run + "a").getCode());
        assertEquals(List.of(run + "a", run + "b", run + "c"), toolsOf(sceneId));

        // Deleting by link id removes only b.
        monitorSceneCommand.deleteMonitorSceneTerminalRelByRelId(new CommonRequest<>(relId));
        assertEquals(List.of(run + "a", run + "c"), toolsOf(sceneId));
        // Deleting by tool id removes c from both scenes, as the last check on the other scene
        // shows.
        monitorSceneCommand.deleteMonitorSceneTerminalRelByWorkToolId(new CommonRequest<>(List.of(run + "c")));
        assertEquals(List.of(run + "a"), toolsOf(sceneId));
        assertEquals(List.of(), toolsOf(otherSceneId));
    }
}
