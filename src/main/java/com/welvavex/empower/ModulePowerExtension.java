package com.welvavex.empower;

import com.welvavex.empower.ModuleStatus.DetailedState;

/**
 * Receives the power and state events of a claimed module.
 *
 * @see ModuleManager#claimModule(int, String, ModulePowerExtension)
 */
public interface ModulePowerExtension {

    /** Called after the module has powered on. */
    void poweredOn();

    /** Called before the module powers off. */
    void poweringOff();

    /** Called before the module goes from one state to another. */
    void stateChanging(DetailedState oldState, DetailedState newState);

    /** Called after the module went from one state to another. */
    void stateChanged(DetailedState oldState, DetailedState newState);
}
