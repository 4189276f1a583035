package com.ai.bss.position.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.service.api.inparam.ChangeEntityTagParams;

/**
 * Stand-in for the API of the position service, another server: tags on an entity's position.
 */
public interface EntityPositionCommand {
    CommonResponse addTagToEntityPosition(CommonRequest<ChangeEntityTagParams> changeEntityTagParamsRequest);
}
