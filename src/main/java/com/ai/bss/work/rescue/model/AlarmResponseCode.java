package com.ai.bss.work.rescue.model;

/**
 * Failure codes of the rescue flow; the code is the constant's name.
 */
public enum AlarmResponseCode {
    /**
     * Returned when the alarm's target employee already has a rescue task not yet END.
     */
    AlarmDuplicate("The employee already has an open rescue task");

    private final String message;

    AlarmResponseCode(String message) {
        this.message = message;
    }

    public String getCode() {
        return name();
    }

    public String getMessage() {
        return message;
    }
}
