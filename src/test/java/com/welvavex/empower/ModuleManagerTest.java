/*
 * Exercises ModuleManager under Robolectric against an in-process device service: setUp routes the
 * bind intent to that service's binder, and each test acquires the shared manager through a
 * callback, idles the main looper so the connection is delivered, then drives the device and
 * checks what the client sees. tearDown releases both callbacks so the binding does not carry over
 * between tests. Events from listeners and power extensions collect in one list whose order the
 * tests compare.
 */
package com.welvavex.empower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;

import com.welvavex.empower.ModuleStatus.DetailedState;
import com.welvavex.empower.abstractmsp.AbstractManagerServiceTest;
import com.welvavex.empower.device.StandInModuleManagerService;
import com.welvavex.empower.hublib.EmpowerHubContentProviderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The module manager client, bound to the device's service through its binder proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleManagerTest {

    /**
     * Used both as the bind intent's action and in the unbindable declaration, so the refused bind
     * and the successful ones target the same intent.
     */
    private static final String ACTION = "com.welvavex.empower.internal.IModuleManagerService";

    static class Callback implements ModuleManagerStatusCallback {
        ModuleManager instance;

        @Override
        public void onModuleManagerConnected(ModuleManager instance) {
            this.instance = instance;
        }

        @Override
        public void onModuleManagerDisconnected() {
            instance = null;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built with two module bays, as getModuleBayCount later confirms.
     */
    private final StandInModuleManagerService device = new StandInModuleManagerService(2, 7);
    private final Callback first = new Callback();
    private final Callback second = new Callback();
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        // Binding with this action and package yields the binder returned for the device, so the
        // manager reaches it through the normal bind path.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage("com.welvavex.empower"),
                new ComponentName("com.welvavex.empower", "ModuleManagerService"),
                EmpowerHubContentProviderTest.remote(device));
    }

    @After
    public void tearDown() {
        // Releasing a callback that was never acquired must be harmless, since some tests acquire
        // only the first one.
        ModuleManager.releaseInstance(first);
        ModuleManager.releaseInstance(second);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acquiredCallbacksShareOneConnection() {
        assertTrue(ModuleManager.acquireInstance(app, first));
        // Acquisition reports that the bind started but delivers the manager only after the main
        // looper runs the connection.
        assertNull(first.instance);
        idle();
        assertNotNull(first.instance);

        assertTrue(ModuleManager.acquireInstance(app, second));
        // With the connection already up, the second callback is served at once, without idling,
        // and shares the same instance and binding.
        assertSame(first.instance, second.instance);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        ModuleManager.releaseInstance(first);
        // The service stays bound while any callback still holds it; only the last release unbinds
        // it.
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
        ModuleManager.releaseInstance(second);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void refusedBindFailsTheAcquisition() {
        shadowOf(app).declareActionUnbindable(ACTION);
        // A bind refused by the system makes acquireInstance return false rather than waiting for
        // a connection.
        assertFalse(ModuleManager.acquireInstance(app, first));
    }

    @Test
    public void callsReachTheServiceAndItsFailuresReachTheCaller() throws Exception {
        ModuleManager.acquireInstance(app, first);
        idle();
        ModuleManager manager = first.instance;
        UsbDevice usbDevice = AbstractManagerServiceTest.usbDevice("/dev/bus/usb/001/004", "D4");
        device.insertModule(1, usbDevice, DetailedState.ON_PREAUTH);

        assertEquals(2, manager.getModuleBayCount());
        assertEquals(1, manager.getModuleBayIndex(usbDevice));
        // A USB device not inserted in any bay gives -1 instead of an error.
        assertEquals(-1, manager.getModuleBayIndex(AbstractManagerServiceTest.usbDevice("/dev/bus/usb/001/005", "E5")));
        assertEquals(DetailedState.ON_PREAUTH, manager.getModuleStatus(1).getDetailedState());
        assertEquals(DetailedState.OFF_VACANT, manager.getModuleStatus(0).getDetailedState());
        // With two bays, index 2 is out of range, and the service's message reaches the caller as
        // the exception text.
        assertEquals("No module bay 2", assertThrows(ModuleManagerException.class, () -> manager.getModuleStatus(2)).getMessage());
        assertThrows(ModuleManagerException.class, () -> manager.addModuleListener(-1, null, null));
        // Bay 0 is empty (OFF_VACANT), so claiming it fails.
        assertThrows(ModuleManagerException.class, () -> manager.claimModule(0, "credentials", null));
    }

    @Test
    public void listenerCallsArriveThroughTheHandler() throws Exception {
        ModuleManager.acquireInstance(app, first);
        idle();
        first.instance.addModuleListener(1, new ModuleListener() {
            @Override
            public void statusChanged(int modBayIndex, ModuleStatus status) {
                events.add(modBayIndex + " " + status.getDetailedState() + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void propertiesChanged(int modBayIndex, HashMap<String, String> properties) {
                events.add(modBayIndex + " " + properties);
            }
        }, new Handler(Looper.getMainLooper()));
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("firmware", "1.2");

        // Changes come from a separate thread, as hardware events would; joining it before the
        // checks ensures both changes have been reported.
        Thread hardware = new Thread(() -> {
            device.insertModule(1, AbstractManagerServiceTest.usbDevice("/dev/bus/usb/001/004", "D4"), DetailedState.BUSY);
            device.setModuleProperties(1, properties);
        });
        hardware.start();
        hardware.join();
        // Nothing has run yet because the listener calls are posted to the main-looper handler;
        // idling delivers them in order, and the trailing true shows statusChanged ran on the main
        // looper.
        assertTrue(events.isEmpty());
        idle();
        assertEquals(Arrays.asList("1 BUSY true", "1 {firmware=1.2}"), events);
    }

    @Test
    public void claimedModuleReportsItsPowerEventsUntilReleased() throws Exception {
        ModuleManager.acquireInstance(app, first);
        idle();
        device.insertModule(0, AbstractManagerServiceTest.usbDevice("/dev/bus/usb/001/004", "D4"), DetailedState.ON);
        AgentAdapter adapter = first.instance.claimModule(0, "credentials", new ModulePowerExtension() {
            public void poweredOn() { events.add("poweredOn"); }
            public void poweringOff() { events.add("poweringOff"); }
            public void stateChanging(DetailedState oldState, DetailedState newState) { events.add(oldState + ">" + newState); }
            public void stateChanged(DetailedState oldState, DetailedState newState) { events.add(oldState + ">>" + newState); }
        });
        assertEquals(0, adapter.getModuleBayIndex());
        // A bay stays claimed until its adapter is released, so a second claim fails.
        assertThrows(ModuleManagerException.class, () -> first.instance.claimModule(0, "credentials", null));

        adapter.notifyAgentEnable(false);
        assertEquals(DetailedState.OFF_AGENTIDLE, adapter.getStatus().getDetailedState());
        adapter.notifyAgentEnable(true);
        assertEquals(DetailedState.ON, adapter.getStatus().getDetailedState());
        // Each switch reports stateChanging, then poweringOff or poweredOn, then stateChanged;
        // this list is checked without idling the main looper.
        assertEquals(Arrays.asList("ON>OFF_AGENTIDLE", "poweringOff", "ON>>OFF_AGENTIDLE",
                "OFF_AGENTIDLE>ON", "poweredOn", "OFF_AGENTIDLE>>ON"), events);

        adapter.release();
        // Once released the adapter is unusable, and the bay can be claimed again, here with no
        // power extension.
        assertThrows(ModuleManagerException.class, adapter::getStatus);
        assertNotNull(first.instance.claimModule(0, "credentials", null));
    }
}
