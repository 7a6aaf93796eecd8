package com.welvavex.empower;

import java.util.HashMap;

/**
 * Receives the changes of one module bay.
 *
 * @see ModuleManager#addModuleListener(int, ModuleListener, android.os.Handler)
 */
public interface ModuleListener {

    /**
     * Called when the status of the module in a bay changes.
     *
     * @param modBayIndex the module bay index
     * @param status      the new status
     */
    void statusChanged(int modBayIndex, ModuleStatus status);

    /**
     * Called when the properties of the module in a bay change.
     *
     * @param modBayIndex the module bay index
     * @param properties  the new properties
     */
    void propertiesChanged(int modBayIndex, HashMap<String, String> properties);
}
