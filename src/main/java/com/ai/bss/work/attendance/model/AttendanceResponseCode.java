package com.ai.bss.work.attendance.model;

/**
 * Failure codes of the attendance services; the code is the constant's name.
 */
public enum AttendanceResponseCode {
    AttendanceTaskRuleDuplicate("The org already has an attendance rule");

    private final String message;

    AttendanceResponseCode(String message) {
        this.message = message;
    }

    /**
     * The code is the constant's name, so renaming a constant changes what callers receive.
     */
    public String getCode() {
        return name();
    }

    public String getMessage() {
        return message;
    }
}
