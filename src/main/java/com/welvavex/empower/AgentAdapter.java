package com.welvavex.empower;

import android.os.RemoteException;

import com.welvavex.empower.internal.IAgentAdapter;
import com.welvavex.empower.internal.RemoteCallResult;

/**
 * An agent's hold on a claimed module, returned by
 * {@link ModuleManager#claimModule(int, String, ModulePowerExtension)}.
 */
public class AgentAdapter {

    private final IAgentAdapter mService;
    private final int mModBayIndex;

    AgentAdapter(IAgentAdapter service, int modBayIndex) {
        mService = service;
        mModBayIndex = modBayIndex;
    }

    /**
     * Returns the index of the claimed module bay.
     *
     * @return The bay index, starting at 0.
     */
    public int getModuleBayIndex() {
        return mModBayIndex;
    }

    /**
     * Gets the status of the claimed module.
     *
     * @return the {@link ModuleStatus}
     * @throws ModuleManagerException if the call fails
     */
    public ModuleStatus getStatus() throws ModuleManagerException {
        RemoteCallResult result = new RemoteCallResult();
        try {
            ModuleStatus status = mService.getStatus(result);
            ModuleManager.check(result);
            return status;
        } catch (RemoteException e) {
            throw new ModuleManagerException("getStatus failed", e);
        }
    }

    /**
     * Tells the module manager whether the agent needs the module powered.
     *
     * @param enable true to power the module up from {@link ModuleStatus.DetailedState#OFF_AGENTIDLE}
     * @throws ModuleManagerException if the call fails
     */
    public void notifyAgentEnable(boolean enable) throws ModuleManagerException {
        RemoteCallResult result = new RemoteCallResult();
        try {
            mService.notifyAgentEnable(enable, result);
        } catch (RemoteException e) {
            throw new ModuleManagerException("notifyAgentEnable failed", e);
        }
        ModuleManager.check(result);
    }

    /**
     * Releases the claim on the module. The adapter must not be used afterwards.
     *
     * @throws ModuleManagerException if the call fails
     */
    public void release() throws ModuleManagerException {
        RemoteCallResult result = new RemoteCallResult();
        try {
            mService.release(result);
        } catch (RemoteException e) {
            throw new ModuleManagerException("release failed", e);
        }
        ModuleManager.check(result);
    }
}
