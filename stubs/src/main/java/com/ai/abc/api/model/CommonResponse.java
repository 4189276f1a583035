package com.ai.abc.api.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the unpublished response wrapper of the component library: a code ("200" when
 * the call succeeded), a message and the payload.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CommonResponse<T> {
    public static final String OK = "200";

    private String code;
    private String message;
    private T data;

    public static <T> CommonResponse<T> ok(T data) {
        return new CommonResponse<>(OK, "OK", data);
    }

    public static <T> CommonResponse<T> fail(String code, String message) {
        return new CommonResponse<>(code, message, null);
    }
}
