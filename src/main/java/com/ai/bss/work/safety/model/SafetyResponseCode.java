/*
 * Failure codes for the safety services, each constant pairing its name, which serves as the code,
 * with a fixed message.
 */
package com.ai.bss.work.safety.model;

/**
 * Failure codes of the safety services; the code is the constant's name.
 */
public enum SafetyResponseCode {
    AiTaskIdMustAvailable("The AI task id must be greater than 0"),
    AiIdenLogIdMustAvailable("The identification log id must be greater than 0"),
    MonitorSceneIdMustAvailable("The monitor scene id must be greater than 0"),
    MonitorSceneTerminalRelDuplicate("The terminal is already linked to this monitor scene"),
    EmployeeIdNotFoundWhenClocking("No employee, or no IN or OUT direction, for the clocking");

    private final String message;

    SafetyResponseCode(String message) {
        this.message = message;
    }

    /**
     * The code is the constant's name, so renaming a constant changes the code that clients
     * receive.
     */
    public String getCode() {
        return name();
    }

    public String getMessage() {
        return message;
    }
}
