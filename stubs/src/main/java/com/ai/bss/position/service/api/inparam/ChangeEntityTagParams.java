package com.ai.bss.position.service.api.inparam;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Stand-in for the position service's parameters: which entity gets which tags.
 */
@Data
@AllArgsConstructor
public class ChangeEntityTagParams {
    private String entityType;
    private String entityId;
    private String entityName;
    private List<String> tags;
}
