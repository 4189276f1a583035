package com.ai.abc.api.exception;

import com.ai.abc.api.model.CommonResponse;

/**
 * Stand-in for the unpublished business exception of the component library: it carries the
 * failure response that the caller is to get.
 */
public class ComponentBusinessException extends RuntimeException {
    private final CommonResponse response;

    public ComponentBusinessException(CommonResponse response) {
        super(response.getCode() + " " + response.getMessage());
        this.response = response;
    }

    public CommonResponse getResponse() {
        return response;
    }
}
