// Stand-in for the device's module manager service, the system service that drives the module bays
// and that ModuleManager binds to. It keeps bays, modules and their states for real; whoever makes
// it plays the hardware: it puts modules in bays, takes them out and moves their states.
package com.welvavex.empower.device;

import android.hardware.usb.UsbDevice;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.welvavex.empower.ModuleStatus;
import com.welvavex.empower.ModuleStatus.DetailedState;
import com.welvavex.empower.internal.HashMapWrapper;
import com.welvavex.empower.internal.IAgentAdapter;
import com.welvavex.empower.internal.IModuleListener;
import com.welvavex.empower.internal.IModuleManagerService;
import com.welvavex.empower.internal.IModulePowerExtension;
import com.welvavex.empower.internal.IOvercurrentListener;
import com.welvavex.empower.internal.RemoteCallResult;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

public class StandInModuleManagerService extends IModuleManagerService.Stub {

    private static final EnumSet<DetailedState> POWERED = EnumSet.of(DetailedState.ON,
            DetailedState.ON_SUSPEND, DetailedState.ON_PREAUTH, DetailedState.BUSY);

    private final Bay[] mBays;
    private final int mFirmwareVersion;
    private final ArrayList<IOvercurrentListener> mOvercurrentListeners = new ArrayList<IOvercurrentListener>();
    private boolean mOvercurrent;

    private static class Bay {
        UsbDevice device;
        DetailedState state = DetailedState.OFF_VACANT;
        HashMap<String, String> properties = new HashMap<String, String>();
        final ArrayList<IModuleListener> listeners = new ArrayList<IModuleListener>();
        Claim claim;
        boolean portOvercurrent;
        boolean portAttached;
        boolean ppsAvailable;
        boolean userEnabled;
    }

    public StandInModuleManagerService(int bayCount, int firmwareVersion) {
        mBays = new Bay[bayCount];
        for (int i = 0; i < bayCount; i++) {
            mBays[i] = new Bay();
        }
        mFirmwareVersion = firmwareVersion;
    }

    /****************
     * THE HARDWARE *
     ****************/

    /**
     * Puts a module in a bay, in the given state.
     */
    public void insertModule(int bayIndex, UsbDevice device, DetailedState state) {
        synchronized (this) {
            mBays[bayIndex].device = device;
        }
        setModuleState(bayIndex, state);
    }

    /**
     * Takes the module out of a bay. Its claimant is told before it powers off, and the claim ends.
     */
    public void removeModule(int bayIndex) {
        setModuleState(bayIndex, DetailedState.OFF_VACANT);
    }

    /**
     * Moves the module in a bay to another state, telling its claimant's power extension and the
     * bay's listeners.
     */
    public void setModuleState(int bayIndex, DetailedState newState) {
        final Bay bay = mBays[bayIndex];
        final DetailedState oldState;
        final IModulePowerExtension powerExt;
        synchronized (this) {
            oldState = bay.state;
            powerExt = bay.claim != null ? bay.claim.mPowerExt : null;
        }
        if (oldState == newState) return;
        final boolean poweringOff = POWERED.contains(oldState) && !POWERED.contains(newState);
        final boolean poweredOn = !POWERED.contains(oldState) && POWERED.contains(newState);
        try {
            if (powerExt != null) {
                powerExt.stateChanging(oldState.name(), newState.name());
                if (poweringOff) powerExt.prePowerOff();
            }
        } catch (RemoteException e) {
            // The claimant is gone; the module changes state all the same.
        }
        synchronized (this) {
            bay.state = newState;
            if (newState == DetailedState.OFF_VACANT) {
                bay.device = null;
                bay.claim = null;
                bay.properties = new HashMap<String, String>();
            }
        }
        try {
            if (powerExt != null) {
                if (poweredOn) powerExt.postPowerOn();
                powerExt.stateChanged(oldState.name(), newState.name());
            }
        } catch (RemoteException e) {
            // The claimant is gone.
        }
        for (IModuleListener listener : listenersOf(bay)) {
            try {
                listener.statusChanged(bayIndex, new ModuleStatus(newState));
            } catch (RemoteException e) {
                removeListener(bay.listeners, listener.asBinder());
            }
        }
    }

    /**
     * Sets the properties of the module in a bay, telling the bay's listeners.
     */
    public void setModuleProperties(int bayIndex, HashMap<String, String> properties) {
        Bay bay = mBays[bayIndex];
        synchronized (this) {
            bay.properties = new HashMap<String, String>(properties);
        }
        for (IModuleListener listener : listenersOf(bay)) {
            try {
                listener.propertiesChanged(bayIndex, new HashMapWrapper(new HashMap<String, String>(properties)));
            } catch (RemoteException e) {
                removeListener(bay.listeners, listener.asBinder());
            }
        }
    }

    /**
     * Sets whether the port of a bay can supply programmable power.
     */
    public synchronized void setPpsAvailable(int bayIndex, boolean available) {
        mBays[bayIndex].ppsAvailable = available;
    }

    private synchronized ArrayList<IModuleListener> listenersOf(Bay bay) {
        return new ArrayList<IModuleListener>(bay.listeners);
    }

    private synchronized <L extends IInterface> void removeListener(ArrayList<L> listeners, IBinder binder) {
        for (Iterator<L> i = listeners.iterator(); i.hasNext(); ) {
            if (i.next().asBinder() == binder) i.remove();
        }
    }

    private Bay bay(int bayIndex, RemoteCallResult result) {
        if (bayIndex >= 0 && bayIndex < mBays.length) return mBays[bayIndex];
        result.setError("No module bay " + bayIndex);
        return null;
    }

    /*************
     * THE CLAIM *
     *************/

    private class Claim extends IAgentAdapter.Stub {
        private final int mBayIndex;
        private final IModulePowerExtension mPowerExt;

        Claim(int bayIndex, IModulePowerExtension powerExt) {
            mBayIndex = bayIndex;
            mPowerExt = powerExt;
        }

        private boolean isHeld(RemoteCallResult result) {
            synchronized (StandInModuleManagerService.this) {
                if (mBays[mBayIndex].claim == this) return true;
            }
            result.setError("Module bay " + mBayIndex + " is not claimed by this agent");
            return false;
        }

        @Override
        public ModuleStatus getStatus(RemoteCallResult result) {
            synchronized (StandInModuleManagerService.this) {
                return isHeld(result) ? new ModuleStatus(mBays[mBayIndex].state) : null;
            }
        }

        @Override
        public void notifyAgentEnable(boolean enable, RemoteCallResult result) {
            if (!isHeld(result)) return;
            DetailedState state;
            synchronized (StandInModuleManagerService.this) {
                state = mBays[mBayIndex].state;
            }
            if (enable && state == DetailedState.OFF_AGENTIDLE) {
                setModuleState(mBayIndex, DetailedState.ON);
            } else if (!enable && POWERED.contains(state)) {
                setModuleState(mBayIndex, DetailedState.OFF_AGENTIDLE);
            }
        }

        @Override
        public void release(RemoteCallResult result) {
            synchronized (StandInModuleManagerService.this) {
                if (mBays[mBayIndex].claim == this) mBays[mBayIndex].claim = null;
            }
        }
    }

    /*****************
     * THE INTERFACE *
     *****************/

    @Override
    public int getModuleBayCount() {
        return mBays.length;
    }

    @Override
    public synchronized int getModuleBayIndex(UsbDevice device) {
        for (int i = 0; i < mBays.length; i++) {
            if (device != null && device.equals(mBays[i].device)) return i;
        }
        return -1;
    }

    @Override
    public synchronized ModuleStatus getModuleStatus(int moduleBay, RemoteCallResult result) {
        Bay bay = bay(moduleBay, result);
        return bay == null ? null : new ModuleStatus(bay.state);
    }

    @Override
    public synchronized HashMapWrapper getModuleProperties(int moduleBay, RemoteCallResult result) {
        Bay bay = bay(moduleBay, result);
        return bay == null ? null : new HashMapWrapper(new HashMap<String, String>(bay.properties));
    }

    @Override
    public synchronized void addModuleListener(int moduleBay, IModuleListener listener, RemoteCallResult result) {
        Bay bay = bay(moduleBay, result);
        if (bay != null && listener != null) bay.listeners.add(listener);
    }

    @Override
    public synchronized void removeModuleListener(int moduleBay, IModuleListener listener, RemoteCallResult result) {
        Bay bay = bay(moduleBay, result);
        if (bay != null && listener != null) removeListener(bay.listeners, listener.asBinder());
    }

    @Override
    public synchronized void addOvercurrentListener(IOvercurrentListener listener, RemoteCallResult result) {
        if (listener != null) mOvercurrentListeners.add(listener);
    }

    @Override
    public synchronized void removeOvercurrentListener(IOvercurrentListener listener, RemoteCallResult result) {
        if (listener != null) removeListener(mOvercurrentListeners, listener.asBinder());
    }

    @Override
    public synchronized boolean getOvercurrentStatus(RemoteCallResult result) {
        return mOvercurrent;
    }

    @Override
    public boolean setFakeOvercurrentStatus(boolean newStatus, RemoteCallResult result) {
        ArrayList<IOvercurrentListener> listeners;
        synchronized (this) {
            mOvercurrent = newStatus;
            listeners = new ArrayList<IOvercurrentListener>(mOvercurrentListeners);
        }
        for (IOvercurrentListener listener : listeners) {
            try {
                listener.globalOcChanged(newStatus);
            } catch (RemoteException e) {
                removeListener(mOvercurrentListeners, listener.asBinder());
            }
        }
        return true;
    }

    @Override
    public synchronized boolean setFakePortOvercurrentStatus(int moduleBay, boolean newStatus, RemoteCallResult result) {
        Bay bay = bay(moduleBay, result);
        if (bay == null) return false;
        bay.portOvercurrent = newStatus;
        return true;
    }

    @Override
    public synchronized boolean setFakePortAttachedStatus(int moduleBay, boolean newStatus, RemoteCallResult result) {
        Bay bay = bay(moduleBay, result);
        if (bay == null) return false;
        bay.portAttached = newStatus;
        return true;
    }

    @Override
    public synchronized boolean notifyUserEnable(int moduleBay, boolean enable, RemoteCallResult result) {
        Bay bay = bay(moduleBay, result);
        if (bay == null) return false;
        bay.userEnabled = enable;
        return true;
    }

    /**
     * Refuses a missing or empty bay, a bay already claimed, and empty credentials.
     */
    @Override
    public synchronized IAgentAdapter claimModule(IBinder caller, int moduleBay, String powerProviderID, IModulePowerExtension powerExt, RemoteCallResult result) {
        Bay bay = bay(moduleBay, result);
        if (bay == null) return null;
        if (bay.state == DetailedState.OFF_VACANT) {
            result.setError("Module bay " + moduleBay + " is empty");
        } else if (bay.claim != null) {
            result.setError("Module bay " + moduleBay + " is claimed already");
        } else if (powerProviderID == null || powerProviderID.isEmpty()) {
            result.setError("No credentials for module bay " + moduleBay);
        } else {
            bay.claim = new Claim(moduleBay, powerExt);
            return bay.claim;
        }
        return null;
    }

    @Override
    public synchronized boolean isPpsAvailable(int moduleBay, RemoteCallResult result) {
        Bay bay = bay(moduleBay, result);
        return bay != null && bay.ppsAvailable;
    }

    @Override
    public int getEmpowerFirmwareVersion(RemoteCallResult result) {
        return mFirmwareVersion;
    }
}
