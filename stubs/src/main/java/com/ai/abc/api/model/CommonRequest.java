package com.ai.abc.api.model;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the unpublished request wrapper of the component library: the payload and the
 * paging that a caller asks for.
 */
@Data
@NoArgsConstructor
public class CommonRequest<T> {
    private T data;
    private int pageNumber;
    private int pageSize;

    public CommonRequest(T data) {
        this.data = data;
    }
}
