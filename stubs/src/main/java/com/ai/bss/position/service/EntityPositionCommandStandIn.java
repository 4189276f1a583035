package com.ai.bss.position.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.service.api.EntityPositionCommand;
import com.ai.bss.position.service.api.inparam.ChangeEntityTagParams;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the position service, another server: it keeps each entity's tags in memory,
 * logs each change and answers ok.
 */
@Service
public class EntityPositionCommandStandIn implements EntityPositionCommand {
    private static final Logger log = LoggerFactory.getLogger(EntityPositionCommandStandIn.class);
    private final Map<String, Set<String>> tags = new ConcurrentHashMap<>();

    @Override
    public CommonResponse addTagToEntityPosition(CommonRequest<ChangeEntityTagParams> changeEntityTagParamsRequest) {
        ChangeEntityTagParams params = changeEntityTagParamsRequest.getData();
        Set<String> entityTags = tagsOf(params.getEntityType(), params.getEntityId());
        entityTags.addAll(params.getTags());
        log.info("tags of {} {} ({}): {}", params.getEntityType(), params.getEntityId(), params.getEntityName(), entityTags);
        return CommonResponse.ok(null);
    }

    /** The tags that the entity holds now. */
    public Set<String> tagsOf(String entityType, String entityId) {
        return tags.computeIfAbsent(entityType + ":" + entityId, key -> ConcurrentHashMap.newKeySet());
    }
}
