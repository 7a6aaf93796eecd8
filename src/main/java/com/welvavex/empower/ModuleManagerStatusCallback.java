package com.welvavex.empower;

/**
 * Tells the holder of a {@link ModuleManager} acquisition when the manager connects and
 * disconnects.
 *
 * @see ModuleManager#acquireInstance(android.content.Context, ModuleManagerStatusCallback)
 */
public interface ModuleManagerStatusCallback {

    /**
     * Called once the module manager service is connected.
     *
     * @param instance the connected {@link ModuleManager}
     */
    void onModuleManagerConnected(ModuleManager instance);

    /**
     * Called when the module manager service is lost. The instance handed to
     * {@link #onModuleManagerConnected(ModuleManager)} must no longer be used.
     */
    void onModuleManagerDisconnected();
}
