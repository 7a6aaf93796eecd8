package com.welvavex.empower;

/**
 * Thrown by {@link ModuleManager} and {@link AgentAdapter} when a call to the module manager
 * service fails or the service reports a failure.
 */
public class ModuleManagerException extends Exception {

    public ModuleManagerException(String message) {
        super(message);
    }

    public ModuleManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
