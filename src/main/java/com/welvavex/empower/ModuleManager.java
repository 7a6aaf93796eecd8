package com.welvavex.empower;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.usb.UsbDevice;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.welvavex.empower.ModuleStatus.DetailedState;
import com.welvavex.empower.internal.HashMapWrapper;
import com.welvavex.empower.internal.IAgentAdapter;
import com.welvavex.empower.internal.IModuleListener;
import com.welvavex.empower.internal.IModuleManagerService;
import com.welvavex.empower.internal.IModulePowerExtension;
import com.welvavex.empower.internal.RemoteCallResult;

import java.util.ArrayList;

/**
 * The client of the device's module manager service.
 * <p>
 * One connection serves every caller of {@link #acquireInstance(Context, ModuleManagerStatusCallback)}:
 * each acquired callback is handed the instance once the service is connected, and is told when it
 * is lost. {@link #releaseInstance(ModuleManagerStatusCallback)} drops a callback, and the last one
 * dropped closes the connection.
 * </p>
 */
public class ModuleManager {

    private static final String SERVICE_ACTION = "com.welvavex.empower.internal.IModuleManagerService";
    private static final String SERVICE_PACKAGE = "com.welvavex.empower";

    private static final Object sLock = new Object();
    private static final ArrayList<ModuleManagerStatusCallback> sCallbacks = new ArrayList<ModuleManagerStatusCallback>();
    private static Context sContext;
    private static ServiceConnection sConnection;
    private static ModuleManager sInstance;

    private final IModuleManagerService mService;
    // Identifies this client to the service when it claims a module.
    private final IBinder mToken = new Binder();

    private ModuleManager(IModuleManagerService service) {
        mService = service;
    }

    /**
     * Binds to the module manager service, if not bound already, and adds the callback.
     * The callback gets {@link ModuleManagerStatusCallback#onModuleManagerConnected(ModuleManager)}
     * once the service is connected, at once if it is connected already.
     *
     * @param context  the context to bind with
     * @param callback the callback to add
     * @return true if the service is bound or the bind was accepted, otherwise false.
     */
    public static boolean acquireInstance(Context context, ModuleManagerStatusCallback callback) {
        ModuleManager instance;
        synchronized (sLock) {
            if (sConnection == null) {
                Intent intent = new Intent(SERVICE_ACTION);
                intent.setPackage(SERVICE_PACKAGE);
                ServiceConnection connection = new Connection();
                if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    return false;
                }
                sContext = context;
                sConnection = connection;
            }
            if (!sCallbacks.contains(callback)) sCallbacks.add(callback);
            instance = sInstance;
        }
        if (instance != null) callback.onModuleManagerConnected(instance);
        return true;
    }

    /**
     * Drops a callback added by {@link #acquireInstance(Context, ModuleManagerStatusCallback)}.
     * Dropping the last one unbinds from the service.
     *
     * @param callback the callback to drop
     */
    public static void releaseInstance(ModuleManagerStatusCallback callback) {
        synchronized (sLock) {
            sCallbacks.remove(callback);
            if (!sCallbacks.isEmpty() || sConnection == null) return;
            sContext.unbindService(sConnection);
            sContext = null;
            sConnection = null;
            sInstance = null;
        }
    }

    private static ArrayList<ModuleManagerStatusCallback> callbacks() {
        synchronized (sLock) {
            return new ArrayList<ModuleManagerStatusCallback>(sCallbacks);
        }
    }

    private static class Connection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ModuleManager instance = new ModuleManager(IModuleManagerService.Stub.asInterface(service));
            synchronized (sLock) {
                if (sConnection != this) return;
                sInstance = instance;
            }
            for (ModuleManagerStatusCallback callback : callbacks()) {
                callback.onModuleManagerConnected(instance);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (sLock) {
                if (sConnection != this) return;
                sInstance = null;
            }
            for (ModuleManagerStatusCallback callback : callbacks()) {
                callback.onModuleManagerDisconnected();
            }
        }
    }

    static void check(RemoteCallResult result) throws ModuleManagerException {
        if (!result.isSuccess()) throw new ModuleManagerException(result.getErrorMessage());
    }

    /**
     * @return the number of module bays
     * @throws ModuleManagerException if the call fails
     */
    public int getModuleBayCount() throws ModuleManagerException {
        try {
            return mService.getModuleBayCount();
        } catch (RemoteException e) {
            throw new ModuleManagerException("getModuleBayCount failed", e);
        }
    }

    /**
     * @param device a USB device
     * @return the index of the module bay holding the device, or -1 if it is in none.
     * @throws ModuleManagerException if the call fails
     */
    public int getModuleBayIndex(UsbDevice device) throws ModuleManagerException {
        try {
            return mService.getModuleBayIndex(device);
        } catch (RemoteException e) {
            throw new ModuleManagerException("getModuleBayIndex failed", e);
        }
    }

    /**
     * @param modBayIndex the module bay index
     * @return the status of the module bay
     * @throws ModuleManagerException if the call fails
     */
    public ModuleStatus getModuleStatus(int modBayIndex) throws ModuleManagerException {
        RemoteCallResult result = new RemoteCallResult();
        try {
            ModuleStatus status = mService.getModuleStatus(modBayIndex, result);
            check(result);
            return status;
        } catch (RemoteException e) {
            throw new ModuleManagerException("getModuleStatus failed", e);
        }
    }

    /**
     * Adds a listener to a module bay. Its calls are made on the thread of the handler.
     *
     * @param modBayIndex the module bay index
     * @param listener    the listener
     * @param handler     the handler to call the listener through
     * @throws ModuleManagerException if the call fails
     */
    public void addModuleListener(int modBayIndex, final ModuleListener listener, final Handler handler) throws ModuleManagerException {
        IModuleListener.Stub stub = new IModuleListener.Stub() {

            @Override
            public void statusChanged(final int moduleid, final ModuleStatus status) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        listener.statusChanged(moduleid, status);
                    }
                });
            }

            @Override
            public void propertiesChanged(final int moduleid, final HashMapWrapper properties) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        listener.propertiesChanged(moduleid, properties.getMap());
                    }
                });
            }
        };
        RemoteCallResult result = new RemoteCallResult();
        try {
            mService.addModuleListener(modBayIndex, stub, result);
        } catch (RemoteException e) {
            throw new ModuleManagerException("addModuleListener failed", e);
        }
        check(result);
    }

    /**
     * Claims the module in a bay.
     *
     * @param modBayIndex the module bay index
     * @param credentials the credentials of the module's power provider
     * @param powerExt    receives the module's power and state events
     * @return the {@link AgentAdapter} of the claimed module, or null if the claim was refused.
     * @throws ModuleManagerException if the call fails
     */
    public AgentAdapter claimModule(int modBayIndex, String credentials, final ModulePowerExtension powerExt) throws ModuleManagerException {
        IModulePowerExtension.Stub stub = new IModulePowerExtension.Stub() {

            @Override
            public void postPowerOn() {
                powerExt.poweredOn();
            }

            @Override
            public void prePowerOff() {
                powerExt.poweringOff();
            }

            @Override
            public void stateChanging(String oldState, String newState) {
                powerExt.stateChanging(DetailedState.valueOf(oldState), DetailedState.valueOf(newState));
            }

            @Override
            public void stateChanged(String oldState, String newState) {
                powerExt.stateChanged(DetailedState.valueOf(oldState), DetailedState.valueOf(newState));
            }
        };
        RemoteCallResult result = new RemoteCallResult();
        IAgentAdapter adapter;
        try {
            adapter = mService.claimModule(mToken, modBayIndex, credentials, stub, result);
        } catch (RemoteException e) {
            throw new ModuleManagerException("claimModule failed", e);
        }
        check(result);
        return adapter == null ? null : new AgentAdapter(adapter, modBayIndex);
    }
}
