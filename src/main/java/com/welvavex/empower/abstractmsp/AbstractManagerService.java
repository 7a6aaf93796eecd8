package com.welvavex.empower.abstractmsp;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.welvavex.empower.ModuleListener;
import com.welvavex.empower.ModuleManager;
import com.welvavex.empower.ModuleManagerException;
import com.welvavex.empower.ModuleManagerStatusCallback;
import com.welvavex.empower.ModuleStatus;
import com.welvavex.empower.ModuleStatus.DetailedState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Provides a facility to implement a service to power on the
 * module and perform any initialization it may require.
 * <p>
 * To use, extend the concrete {@link AbstractAgent} class to handle task-specific
 * functionality and an {@link AbstractManagerService} to initialize the module.
 * </p>
 * <p>
 * The related manager service must be declared in the manifest like so:
 * </p>
 * <pre>
 * {@code
 * <service android:name=".ManagerService"
 *     android:process=":m1"
 *     android:exported="false">
 *     <intent-filter>
 *         <action android:name="android.hardware.usb.action.USB_DEVICE_ATTACHED"/>
 *     </intent-filter>
 *     <meta-data android:name="android.hardware.usb.action.USB_DEVICE_ATTACHED"
 *         android:resource="@xml/device_filter"/>
 * </service>
 * }
 * </pre>
 * <p>
 * <b>Note:</b> The empower SDK requires a VID-PID list for your device. The following XML should be placed in "res/xml/device_filter.xml".
 * </p>
 * <pre>
 * {@code
 * <?xml version="1.0" encoding="utf-8"?>
 * <resources xmlns:tools="http://schemas.android.com/tools"
 *            tools:ignore="ExtraTranslation">
 *     <usb-device vendor-id="1115" product-id="22288" />
 * </resources>
 * }
 * </pre>
 */
public abstract class AbstractManagerService<T extends AbstractAgent> extends Service {

    private final static String TAG = "AbstractManagerService";

    private final ArrayList<UsbDevice> mPendingDevices = new ArrayList<UsbDevice>(1);
    private final ArrayList<T> mAgents = new ArrayList<T>(1);
    private Handler mMainHandler;
    private int mLastStartId = -1;
    private boolean mBound = false;

    // Module manager access
    private final Object mModMgrLock = new Object();
    private ModuleManager mModMgr;
    private String mUsbPermAction;

    private final ModManCallback mModMgrCallback = new ModManCallback();
    private final ModListener mModListener = new ModListener();

    private final BroadcastReceiver mPermReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            handleUsbPermissionResult(intent);
        }
    };

    /**
     * Lifecycle method. Acquires the ModuleManager; {@link #onInit()} is called
     * once it has connected.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Module listener callbacks are delivered through this handler on the main thread.
        mMainHandler = new Handler(Looper.getMainLooper());
        // The action name includes the package name, so mPermReceiver only handles this package's
        // permission results.
        mUsbPermAction = this.getPackageName() + ".USB_PERMISSION";
        registerReceiver(mPermReceiver, new IntentFilter(mUsbPermAction));
        // This fails hard if the manager cannot be acquired. onInit() runs only later, from
        // onModuleManagerConnected.
        if (!ModuleManager.acquireInstance(this.getApplicationContext(), mModMgrCallback)) {
            throw new IllegalStateException("Failed to acquire instance of Module Manager");
        }
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
    }

    /**
     * Lifecycle method. Calls {@link #onDeinit()}, shuts down all Agents, and releases
     * the ModuleManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order matters: onDeinit runs while agents and the manager are still live, then the
        // agents are shut down, then the manager is released.
        onDeinit();
        clearAgentList();
        ModuleManager.releaseInstance(mModMgrCallback);
        unregisterReceiver(mPermReceiver);
    }

    /**
     * Lifecycle method. Any supplied USB Devices will be added at the next available time.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The latest start id is recorded even for starts that fail. stopSelf(int) stops the
        // service only when given the most recent id, so a later start keeps it alive.
        synchronized (mAgents) {
            mLastStartId = startId;
        }
        final String action = intent.getAction();
        if (!UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            return failedStart("Unexpected start command action: " + action);
        }

        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (usbDevice == null) return failedStart("onStartCommand intent does not include a UsbDevice!");
        Log.d(TAG, "onStartCommand() : USB device " + VidPid.stringifyVidPid(usbDevice));
        // Until the ModuleManager connects, devices are queued. onModuleManagerConnected drains
        // them in arrival order.
        if (getModuleMananger() == null) {
            queueDevice(usbDevice);
        } else {
            requestUsbPermission(usbDevice);
        }
        // The system will not restart this service after killing it. Devices arrive again through
        // new start intents.
        return START_NOT_STICKY;
    }

    /**
     * {@inheritDoc} Signify that the service is bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        IBinder binder = getBinder(intent);
        if (binder != null) {
            synchronized (mAgents) {
                mBound = true;
            }
        }
        return binder;
    }

    /**
     * {@inheritDoc} Signify that the service is re-bound.
     */
    @Override
    public void onRebind(Intent intent) {
        synchronized (mAgents) {
            mBound = true;
        }
    }

    /**
     * {@inheritDoc} Signify that the service is unbound and also check shutdown requirement.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        synchronized (mAgents) {
            mBound = false;
        }
        // With no agents left and no client bound, there is nothing to keep the service running.
        // Returning true makes later binds arrive through onRebind.
        if (this.getAgentCount() == 0) shutdownService();
        return true;
    }

    private void queueDevice(UsbDevice device) {
        synchronized (mPendingDevices) {
            mPendingDevices.add(device);
        }
    }

    private UsbDevice dequeueDevice() {
        synchronized (mPendingDevices) {
            return mPendingDevices.isEmpty() ? null : mPendingDevices.remove(0);
        }
    }

    private void setModuleManager(ModuleManager manager) {
        synchronized (mModMgrLock) {
            mModMgr = manager;
        }
    }

    public ModuleManager getModuleMananger() {
        synchronized (mModMgrLock) {
            return mModMgr;
        }
    }

    private void requestUsbPermission(UsbDevice device) {
        Util.requireNonNull(device);
        final ModuleManager manager = getModuleMananger();
        if (manager == null) {
            Log.e(TAG, "requestUsbPermission() - Lost connection to ModuleManager");
            return;
        }
        try {
            final int bayIndex = manager.getModuleBayIndex(device);
            if (bayIndex == -1) {
                Log.d(TAG, "USB device " + VidPid.stringifyVidPid(device) + " is not in a module bay or has been detached already. Ignoring...");
                return;
            }
            final DetailedState moduleState = manager.getModuleStatus(bayIndex).getDetailedState();
            // Only powered states proceed. A device whose module has since powered down is dropped
            // without requesting permission.
            if (!(moduleState == DetailedState.ON_PREAUTH || moduleState == DetailedState.ON_SUSPEND || moduleState == DetailedState.ON || moduleState == DetailedState.BUSY)) {
                Log.d(TAG, "USB device " + VidPid.stringifyVidPid(device) + " is no longer powered. Ignoring...");
                return;
            }
        } catch (ModuleManagerException e) {
            Log.e(TAG, "Failed to get module bay index", e);
            return;
        }
        Log.d(TAG, "Requesting USB Permission for " + VidPid.stringifyVidPid(device));

        // Build the pending intent in order to receive the result
        final Intent usbPermIntent = new Intent(mUsbPermAction);
        // The same broadcast is used for every device. The result identifies its device through
        // EXTRA_DEVICE.
        PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, usbPermIntent, 0);
        UsbManager usbMgr = (UsbManager) getSystemService(Service.USB_SERVICE);
        // With permission already held, the device is linked at once. Otherwise the result arrives
        // later through mPermReceiver.
        if (usbMgr.hasPermission(device)) {
            handleUsbDeviceReady(device);
        } else {
            usbMgr.requestPermission(device, permissionIntent);
        }
    }

    private void handleUsbPermissionResult(Intent intent) {
        // Make sure this is the right action
        String action = intent.getAction();
        if (!mUsbPermAction.equals(action)) return;
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (device == null) {
            Log.e(TAG, "USB permission result received without UsbDevice!");
            return;
        }
        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
            Log.d(TAG, "Permission granted for device " + VidPid.stringifyVidPid(device));
            handleUsbDeviceReady(device);
        } else {
            Log.w(TAG, "USB permission denied for device " + VidPid.stringifyVidPid(device));
        }
    }

    /**
     * Reuses an agent that matches VID, PID and serial, or creates one. An agent is listed only if
     * setNewUsbDevice succeeds. On failure it is delisted and shut down, and the service stops if
     * no agents remain. Subclass hooks run outside the mAgents lock.
     */
    private void handleUsbDeviceReady(UsbDevice device) {
        boolean isNewAgent = false;
        boolean removeAgent = false;
        boolean agentManaged;
        boolean agentListEmpty;
        T agent = null;
        synchronized (mAgents) {
            try {
                agent = findMatchingAgent_locked(device);
                if (agent == null) {
                    // A null agent from createAgent abandons the device without any shutdown
                    // check.
                    if ((agent = createAgent(getApplicationContext())) == null) return;
                    agent.setModuleManager(getModuleMananger());
                }
                agentManaged = agent.setNewUsbDevice(device);
                if (agentManaged && !mAgents.contains(agent)) {
                    mAgents.add(agent);
                    isNewAgent = true;
                }
            } catch (SecurityException e) {
                // Agent doesn't have permission
                agentManaged = false;
            }
            if (!agentManaged) {
                // No agent or agent does not have access to device
                if (agent != null) {
                    if (mAgents.contains(agent)) {
                        mAgents.remove(agent);
                        removeAgent = true;
                    }
                    agent.shutdown();
                }
            }
            agentListEmpty = mAgents.isEmpty();
        }
        // A newly added agent cannot leave the list empty, so the shutdown check is needed only on
        // the other branch.
        if (isNewAgent) {
            onAgentAdded(agent);
        } else {
            if (removeAgent) onAgentRemoved(agent);
            if (agentListEmpty) shutdownService();
        }
    }

    /******************
     * AGENT HANDLING *
     ******************/

    private T findMatchingAgent_locked(UsbDevice device) throws SecurityException {
        Util.requireNonNull(device);
        for (T a : mAgents) {
            final UsbDevice otherDev = a.getUsbDevice();
            if ((otherDev.getVendorId() == device.getVendorId()) && (otherDev.getProductId() == device.getProductId())) {
                String s1 = a.getUsbDeviceSerial();
                String s2 = device.getSerialNumber();
                if ((s1 == null && s2 == null) || (s1 != null && s1.equals(s2))) {
                    // Matches, return
                    return a;
                }
            }
        }
        return null;
    }

    private T findAgentOnBay(int bayIndex) {
        synchronized (mAgents) {
            for (T a : mAgents) {
                if (a.getModuleBayIndex() == bayIndex) {
                    return a;
                }
            }
        }
        return null;
    }

    private void clearAgentList() {
        ArrayList<T> agents;
        synchronized (mAgents) {
            // The list is copied because shutdownAgent removes entries from mAgents while this
            // loop runs.
            agents = new ArrayList<T>(mAgents);
        }
        for (T a : agents) {
            shutdownAgent(a);
        }
    }

    /**
     * Runs a runnable on the main thread.
     *
     * @param runnable the Runnable to run.
     */
    static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs immediately. From any other thread it is posted and
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Running on background thread
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }

    /**
     * Subclasses should return an instance of the class related
     * to this service.
     *
     * @param context the application {@link Context} of this service.
     * @return A newly instantiated agent, or null.
     */
    protected abstract T createAgent(Context context);

    /**
     * Gets the number of Agents currently managed by this
     * Service.
     *
     * @return The agent count.
     */
    public int getAgentCount() {
        synchronized (mAgents) {
            return mAgents.size();
        }
    }

    /**
     * Gets a List of all currently managed agents.
     *
     * @return a copy of the agent list
     */
    public List<T> getAllAgents() {
        synchronized (mAgents) {
            return new ArrayList<T>(mAgents);
        }
    }

    /**
     * Gets the agent at a given index.
     *
     * @param index the agent index
     * @return The agent at the specifed index in the agent list.
     * @see #getAgentCount()
     */
    public T getAgentAt(int index) {
        synchronized (mAgents) {
            // getAgentCount takes the same lock, which is reentrant, so the bounds check and the
            // get see one consistent list.
            return (index >= 0 && index < getAgentCount()) ? mAgents.get(index) : null;
        }
    }

    /**
     * Gets the Agent associated with the given module.
     *
     * @param device the {@link UsbDevice} associated with the Agent to retrieve.
     * @return the Agent associated with the given UsbDevice, or null if none exists.
     */
    public T getAgent(UsbDevice device) {
        Util.requireNonNull(device);
        synchronized (mAgents) {
            for (T a : mAgents) {
                if (a.getUsbDevice().equals(device)) return a;
            }
        }
        return null;
    }

    /**
     * Shuts down the service, if not currently bound.
     * You should call this if an agent is terminated unexpectedly
     * or is no longer needed.
     */
    public void shutdownService() {
        synchronized (mAgents) {
            // A bound client keeps the service alive. onUnbind rechecks the agent count.
            if (mBound) return;
        }
        this.stopSelf(mLastStartId);
    }

    private int failedStart(String reason) {
        Log.e(TAG, reason);
        synchronized (mAgents) {
            if (mAgents.isEmpty()) shutdownService();
        }
        return START_NOT_STICKY;
    }

    private void shutdownAgent(final T agent) {
        Util.requireNonNull(agent);
        final boolean agentRemoved;
        final boolean agentListEmpty;
        synchronized (mAgents) {
            // The agent is delisted under the lock. Its shutdown and the hooks then run on the
            // main thread, so onAgentRemoved always follows agent.shutdown() there.
            agentRemoved = mAgents.contains(agent);
            if (agentRemoved) mAgents.remove(agent);
            agentListEmpty = mAgents.isEmpty();
        }
        runOnMainThread(new Runnable() {

            @Override
            public void run() {
                agent.shutdown();
                if (agentRemoved) onAgentRemoved(agent);
                if (agentListEmpty) shutdownService();
            }
        });
    }

    /*****************
     * LISTENER MANS *
     *****************/

    private class ModListener implements ModuleListener {

        @Override
        public void statusChanged(int modBayIndex, ModuleStatus status) {
            T agent = findAgentOnBay(modBayIndex);
            // The subclass sees the status while the agent is still listed. The agent is removed
            // only when the bay becomes vacant.
            onModuleStatusChanged(modBayIndex, status, agent);
            if (status.getDetailedState() == DetailedState.OFF_VACANT && agent != null) {
                shutdownAgent(agent);
            }
        }

        @Override
        public void propertiesChanged(int modBayIndex, HashMap<String, String> properties) {
            // No-op
        }
    }

    private class ModManCallback implements ModuleManagerStatusCallback {

        @Override
        public void onModuleManagerConnected(ModuleManager instance) {
            setModuleManager(instance);
            try {
                // One listener is registered per bay, with callbacks on the main thread. A
                // registration failure is logged, and initialization continues.
                int modBayCount = instance.getModuleBayCount();
                // Register listeners on each bay
                for (int b = 0; b < modBayCount; b++) {
                    instance.addModuleListener(b, mModListener, mMainHandler);
                }
            } catch (ModuleManagerException e) {
                // Listener registration failed
                Log.e(TAG, "Failed to register module listener(s)");
            }
            // If onInit fails, queued devices are left unprocessed and the service asks to stop.
            if (!onInit()) {
                // Init has failed and this service is now useless!
                Log.e(TAG, "Failed to initialize manager service");
                shutdownService();
                return;
            }
            // Draining under mPendingDevices keeps the queue from changing while it is emptied.
            // The queue lock is reentrant, so the nested dequeueDevice still works.
            synchronized (mPendingDevices) {
                UsbDevice dev;
                while ((dev = dequeueDevice()) != null) {
                    requestUsbPermission(dev);
                }
            }
        }

        @Override
        public void onModuleManagerDisconnected() {
            Log.w(TAG, "Module Manager disconnected!");
            // Agents are shut down before the manager reference is cleared, so their adapters are
            // released while the manager is still referenced.
            clearAgentList();
            setModuleManager(null);
        }
    }

    /***********************
     * API for SubClasses *
     ***********************/

    /**
     * Must return a binder to bind to this service, if applicable.
     *
     * @param intent The intent supplied in {@link Service#onBind(Intent)}.
     * @return An IBinder instance, or null.
     */
    protected abstract IBinder getBinder(Intent intent);

    /**
     * Called when a status message is received for any module. If an agent is associated
     * with the given module, it will be included.
     *
     * @param modBayIndex the module bay index
     * @param status      the updated module status
     * @param agent       the agent associated with the module, or null if none exists.
     */
    protected void onModuleStatusChanged(int modBayIndex, ModuleStatus status, T agent) {
        // No-op by default
    }

    /**
     * Override for handling of initialization actions for this service.
     *
     * @return true on success, otherwise false if there was an issue with initialization.
     */
    protected boolean onInit() {
        return true;
    }

    /**
     * Override for handling of deinitialization actions for this service.
     * This will be called before the agents are shut down and
     * the ModuleManager reference is released.
     */
    protected void onDeinit() {
        // No-op by default
    }

    /**
     * If applicable you can specify some action, such as starting a task, once the
     * Agent is created and linked to the module. The UsbDevice is also valid
     * when this is called.
     *
     * @param agent The newly created Agent.
     */
    protected void onAgentAdded(T agent) {
    }

    /**
     * Called after the Agent has been shut down and removed. You can cancel any tasks
     * associated with the Agent here, but must not call any methods in the related
     * AgentAdapter as it has already been released.
     *
     * @param agent the Agent
     */
    protected void onAgentRemoved(T agent) {
    }
}
