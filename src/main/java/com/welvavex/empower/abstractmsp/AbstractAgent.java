package com.welvavex.empower.abstractmsp;

import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.welvavex.empower.AgentAdapter;
import com.welvavex.empower.ModuleManager;
import com.welvavex.empower.ModuleManagerException;
import com.welvavex.empower.ModulePowerExtension;
import com.welvavex.empower.ModuleStatus;
import com.welvavex.empower.ModuleStatus.DetailedState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Provides a facility for implementing an Agent.
 * <p>
 * Implementation requires overriding
 * {@link #getCredentialsXml(UsbDevice)} to provide the
 * credentials for the related Module.
 * <p>
 * Lifecycle events can be handled using specific callback methods.
 */
public abstract class AbstractAgent {

    private static final String TAG = "AbstractAgent";

    private final Context mContext;
    private final ModPowerExt mPowerExt = new ModPowerExt();
    private final Object mGeneralLock = new Object();
    private UsbDevice mUsbDevice;
    private String mUsbDeviceSerial;
    private AgentAdapter mAgentAdapter;
    private ModuleManager mModuleMgr;

    private final Object mUsbDeviceLock = new Object();
    private boolean mUsbDeviceValid = false;
    private boolean mShutdown = false;

    @SuppressWarnings("unused")
    private AbstractAgent() {
        // An agent always needs a Context, so the no-argument form is blocked.
        throw new UnsupportedOperationException();
    }

    /**
     * Creates a new AbstractAgent. This class should only be instantiated
     * in the {@link AbstractManagerService#createAgent(Context)} override of your manager service.
     */
    public AbstractAgent(Context context) {
        Util.requireNonNull(context, "context is null!");
        mContext = context;
    }

    void shutdown() {
        // The subclass hook runs first, while the AgentAdapter is still usable, as the onShutdown
        // documentation promises.
        onShutdown();

        // Setting the flag and notifying releases any thread in waitForValidUsbDevice, which then
        // returns false.
        synchronized (mUsbDeviceLock) {
            mShutdown = true;
            mUsbDeviceLock.notifyAll();
        }

        try {

            if (mAgentAdapter != null) {
                mAgentAdapter.release();
                mAgentAdapter = null;
            }
        } catch (ModuleManagerException e) {
            // Nothing to do here other than move on
        }
    }

    /**
     * Get the context provided by the creating service.
     *
     * @return the {@link Context} provided in the constructor.
     */
    public final Context getContext() {
        return mContext;
    }

    /**
     * Get the UsbDevice currently linked to this Agent.
     * Do not cache instances of this object, it is subject
     * to change.
     *
     * @return The {@link UsbDevice} linked to this Agent.
     */
    public final UsbDevice getUsbDevice() {
        synchronized (mUsbDeviceLock) {
            return mUsbDevice;
        }
    }

    /**
     * Get the USB device serial number.
     * <p>
     * The serial is read once when the device is linked and
     * saved internally for future access.
     * </p>
     *
     * @return A {@link String} containing the device's serial, null if the
     * device has none, or "error" if it could not be read.
     */
    public final String getUsbDeviceSerial() {
        synchronized (mUsbDeviceLock) {
            return mUsbDeviceSerial;
        }
    }

    private void setUsbDeviceValid(boolean valid) {
        synchronized (mUsbDeviceLock) {
            mUsbDeviceValid = valid;
            mUsbDeviceLock.notifyAll();
        }
    }

    /**
     * Checks if the related USB device is valid for use. A valid
     * USB device is both present and connected to it's parent in
     * the module bay.
     *
     * @return true if the USB device associated with this agent is connected to it's
     * parent Module, otherwise false.
     */
    public boolean isUsbDeviceValid() {
        synchronized (mUsbDeviceLock) {
            return mUsbDeviceValid;
        }
    }

    private boolean waitForValidUsbDevice(long timeoutMillis) throws InterruptedException {
        Log.d(TAG, "waitForValidUsbDevice()");
        // 0 already means wait forever, so a negative timeout has no meaning and is rejected.
        if (timeoutMillis < 0) throw new IllegalArgumentException();
        final boolean loopForever = timeoutMillis == 0;
        long deadline = timeoutMillis + System.currentTimeMillis();
        synchronized (mUsbDeviceLock) {
            // Each pass recomputes the remaining time, so a 500 ms timeout woken early at 200 ms
            // waits 300 ms more. With a timeout of 0, loopTime stays 0, and wait(0) blocks until
            // notified.
            for (long loopTime = timeoutMillis; !mUsbDeviceValid; loopTime = loopForever ? 0 : deadline - System.currentTimeMillis()) {
                // The shutdown flag is checked before every wait, so the notifyAll in shutdown()
                // releases waiting threads with false instead of leaving them blocked.
                if (mShutdown || (!loopForever && loopTime <= 0)) {
                    if (mShutdown) {
                        return false;
                    }
                    Log.d(TAG, "waitForValidUsbDevice() - Timed out!");
                    return false;
                }
                mUsbDeviceLock.wait(loopTime);
            }
            Log.d(TAG, "waitForValidUsbDevice() - Success! USB device is now valid");
            return true;
        }
    }

    /**
     * Powers up the paired module if it needs to resume from the
     * OFF_AGENTIDLE state. Returns true if the module is in the
     * {@link ModuleStatus.DetailedState#ON} or
     * {@link ModuleStatus.DetailedState#ON_SUSPEND} state.
     *
     * @param timeoutMillis a timeout value in milliseconds for the related USB
     *                      device to become valid, or 0 for infinite.
     * @return true if the module is ready for use
     * @throws InterruptedException if the thread is interrupted waiting on the
     *                              USB device to become valid.
     */
    public boolean powerUpFromAgentIdleIfNeeded(long timeoutMillis) throws InterruptedException {
        try {
            DetailedState state = getAgentAdapter().getStatus().getDetailedState();
            // A module idled by its agent must be re-enabled and then waited on until its USB
            // device is valid again. Any state other than ON or ON_SUSPEND gives false.
            if (state == DetailedState.OFF_AGENTIDLE) {
                getAgentAdapter().notifyAgentEnable(true);
                return waitForValidUsbDevice(timeoutMillis);
            } else if (state == DetailedState.ON || state == DetailedState.ON_SUSPEND) {
                return true;
            }
        } catch (ModuleManagerException e) {
            Log.w(TAG, "Exception encountered while waking module", e);
        }
        return false;
    }

    /**
     * Sets a new UsbDevice for this Agent. This method is for internal use only.
     *
     * @return isUsbDeviceValid() on success, otherwise false if the device could
     * not be linked.
     */
    public final boolean setNewUsbDevice(UsbDevice newDevice) {
        Util.requireNonNull(newDevice);
        synchronized (mUsbDeviceLock) {
            ModuleManager manager = getModuleManager();
            if (manager == null) {
                return false;
            }
            // A device with the same VID and PID counts as a reconnect only if its serial matches
            // the stored one. Otherwise mUsbDevice is cleared, so the full claim path below runs
            // for it.
            if (mUsbDevice != null && newDevice.getVendorId() == mUsbDevice.getVendorId() && newDevice.getProductId() == mUsbDevice.getProductId()) {
                // Check serial
                String s = "nomatchnull";
                try {
                    s = newDevice.getSerialNumber();
                } catch (SecurityException e) {
                }
                // Two null serials count as a match, as does equal text.
                if ((mUsbDeviceSerial == null && s == null) || (mUsbDeviceSerial != null && mUsbDeviceSerial.equals(s))) {
                    // Matches
                    mUsbDevice = newDevice;
                } else {
                    // Does not match, new device
                    mUsbDevice = null;
                }
            }
            // First link or a different device: credentials are fetched, the bay is resolved and
            // the module is claimed. Any failure returns false and leaves mUsbDevice null.
            if (mUsbDevice == null) {
                // New connection
                String credXml;
                try {
                    credXml = getCredentialsXml(newDevice);
                } catch (IOException e) {
                    Log.e(TAG, "Failed to access module credentials!", e);
                    return false;
                }
                int modBayIndex;
                AgentAdapter aa = null;
                try {
                    modBayIndex = manager.getModuleBayIndex(newDevice);
                    // A negative bay index means the device is not in a module bay. Nothing is
                    // claimed in that case.
                    if (modBayIndex < 0) {
                        Log.d(TAG, "USB device " + VidPid.stringifyVidPid(newDevice) + " is not in a module bay. Ignoring...");
                        return false;
                    }
                    // mPowerExt routes this module's power and state callbacks back to this
                    // agent's hooks.
                    aa = manager.claimModule(modBayIndex, credXml, mPowerExt);
                    if (aa == null) {
                        Log.e(TAG, "Failed to claim module! " + VidPid.stringifyVidPid(newDevice));
                        return false;
                    }
                } catch (ModuleManagerException e) {
                    Log.e(TAG, "Failed to claim module", e);
                    return false;
                }
                // The adapter is published under mGeneralLock because getAgentAdapter() reads it
                // under that lock.
                synchronized (mGeneralLock) {
                    mAgentAdapter = aa;
                }
                // This runs with mUsbDeviceLock held and before the serial and device fields are
                // updated. Inside it, getUsbDevice() and getUsbDeviceSerial() still return the
                // previous values (null on first link).
                onAgentAdapterReady(aa);
                // Get serial
                try {
                    mUsbDeviceSerial = newDevice.getSerialNumber();
                } catch (SecurityException e) {
                    // This value is the one documented in getUsbDeviceSerial for an unreadable
                    // serial. It is also compared against later reconnects.
                    mUsbDeviceSerial = "error";
                }
                mUsbDevice = newDevice;
            }
            // Update state
            mUsbDeviceValid = true;
        }
        // The hook runs outside mUsbDeviceLock, so a long initialization does not block
        // getUsbDevice() or isUsbDeviceValid() on other threads.
        boolean success = onUsbDeviceValid(newDevice);
        setUsbDeviceValid(success);
        return success;
    }

    /**
     * Returns the index of the module bay this agent is connected to.
     * <p>This is equivalent to AbstractAgent.getAgentAdapter().getModuleBayIndex();
     *
     * @return The bay index, starting at 0.
     */
    public final int getModuleBayIndex() {
        return getAgentAdapter().getModuleBayIndex();
    }

    /**
     * Gets the current AgentAdapter in use by this Agent.
     *
     * @return the {@link AgentAdapter} or null if not currently valid.
     */
    public final AgentAdapter getAgentAdapter() {
        synchronized (mGeneralLock) {
            return mAgentAdapter;
        }
    }

    /**
     * Sets a ModuleManager instance for this Agent. This method is for internal use only.
     *
     * @param mgr the {@link ModuleManager} this agent will use.
     */
    public void setModuleManager(ModuleManager mgr) {
        synchronized (mGeneralLock) {
            mModuleMgr = mgr;
        }
    }

    /**
     * Gets the current ModuleManager in use by this Agent.
     *
     * @return the {@link ModuleManager}
     */
    public final ModuleManager getModuleManager() {
        synchronized (mGeneralLock) {
            return mModuleMgr;
        }
    }

    /**
     * Helper method to get the contents of an asset file as a string.
     *
     * @param assetFileName the file name
     * @return the contents of the file
     * @throws IOException on access errors
     */
    public String readAssetsFile(String assetFileName) throws IOException {
        Util.requireNonNull(assetFileName, "assetFileName is null!");

        AssetManager assetManager = mContext.getAssets();
        InputStream inputStream = assetManager.open(assetFileName);
        // Closing the reader closes the asset stream too, on a read error as well.
        try (BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder total = new StringBuilder();
            String line;
            // readLine strips line terminators and '\n' is appended after every line, so "a\r\nb"
            // becomes "a\nb\n". The result always ends in a newline unless the file is empty.
            while ((line = buffer.readLine()) != null) {
                total.append(line).append('\n');
            }
            return total.toString();
        }
    }

    /**
     * Callers of this overload always pass firstTime as true. setNewUsbDevice calls this form.
     */
    protected boolean onUsbDeviceValid(UsbDevice device) {
        return onUsbDeviceValid(device, true);
    }

    /**
     * Called when the device has been validated and
     * initialization should occur.
     *
     * @param device    the USB device
     * @param firstTime true if the device has not been initialized since thread startup,
     *                  or false on subsequent calls.
     * @return True on successful initialization, otherwise false
     */
    protected boolean onUsbDeviceValid(UsbDevice device, boolean firstTime) {
        return true;
    }

    /**
     * Called when the module is powering off.
     *
     * @param device the USB device
     */
    protected void onUsbDeviceInvalid(UsbDevice device) {
    }

    protected void onModuleStateChanging(DetailedState oldState, DetailedState newState) {
    }

    protected void onModulePoweringOff() {
    }

    protected void onModulePoweredOn() {
    }

    protected void onModuleStateChanged(DetailedState oldState, DetailedState newState) {
    }

    /**
     * Called when this object should finalize it's use of
     * the ModuleManager and release all resources. Override this method to be notified
     * before the release happens.
     */
    protected void onShutdown() {
    }

    /**
     * Called from {@link #setNewUsbDevice(UsbDevice)} after
     * successfully claiming the module.
     */
    protected void onAgentAdapterReady(AgentAdapter agentAdapter) {
    }

    /**
     * Must be overridden to return credentials for the module.
     * <p>
     * Note that this will be called before the module is claimed
     * and the AgentAdapter is created.
     * </p>
     *
     * @param device The included {@link UsbDevice}.
     * @return Credentials for the associated module.
     * @throws IOException on failure.
     */
    public abstract String getCredentialsXml(UsbDevice device) throws IOException;

    /**
     * Forwards ModuleManager power and state events to the enclosing agent's overridable hooks.
     */
    private class ModPowerExt implements ModulePowerExtension {

        @Override
        public void poweredOn() {
            AbstractAgent.this.onModulePoweredOn();
        }

        @Override
        public void poweringOff() {
            AbstractAgent.this.onModulePoweringOff();
            // Validity is lowered before the callback is posted, so threads waiting in
            // waitForValidUsbDevice see the change at once.
            setUsbDeviceValid(false); // Signal to waiting threads
            AbstractManagerService.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    // This runs on the main thread and reads the device current at that moment,
                    // which may differ from the one powering off.
                    AbstractAgent.this.onUsbDeviceInvalid(getUsbDevice());
                }

            });
        }

        @Override
        public void stateChanging(DetailedState oldState, DetailedState newState) {
            AbstractAgent.this.onModuleStateChanging(oldState, newState);
        }

        @Override
        public void stateChanged(DetailedState oldState, DetailedState newState) {
            AbstractAgent.this.onModuleStateChanged(oldState, newState);
        }

    }
}
