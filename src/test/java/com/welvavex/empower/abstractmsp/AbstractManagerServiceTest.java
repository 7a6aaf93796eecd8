/*
 * Drives a subclass of the abstract manager service through Robolectric, with the Device class
 * bound as the module manager it connects to and two USB devices inserted as powered modules in
 * bays 0 and 1. Each test starts the service through a ServiceController, feeds it USB attach
 * intents or permission broadcasts, and changes module state on Device. It then idles the main
 * looper so that queued callbacks run. The assertions read the event lists that the test agent and
 * service append to, the claims Device records, and whether the service stopped itself.
 */
package com.welvavex.empower.abstractmsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.os.Looper;

import com.welvavex.empower.ModuleStatus.DetailedState;
import com.welvavex.empower.device.StandInModuleManagerService;
import com.welvavex.empower.internal.IAgentAdapter;
import com.welvavex.empower.internal.IModulePowerExtension;
import com.welvavex.empower.internal.RemoteCallResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs a module maker's manager service and agents with the stand-in as the device's module manager
 * service.
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractManagerServiceTest {

    /**
     * Records each lifecycle hook as a string so that tests can assert the order in which the base
     * class calls the hooks. The lists are copy-on-write because hooks can run on a thread other
     * than the test thread, as powerEventsReachTheAgentsHooks shows.
     */
    public static class TestAgent extends AbstractAgent {
        final List<String> events = new CopyOnWriteArrayList<String>();
        /**
         * Volatile so that the main-looper thread's write in onUsbDeviceInvalid is visible to the
         * test thread reading it afterwards.
         */
        volatile Thread invalidThread;

        public TestAgent(Context context) {
            super(context);
        }

        @Override
        public String getCredentialsXml(UsbDevice device) throws IOException {
            // The agent hands this XML to the device as its power provider ID when it claims,
            // which attachMakesAgentThatClaimsItsModuleWithItsCredentials checks against
            // Device.credentials.
            return readAssetsFile("credentials.xml");
        }

        @Override
        protected void onModulePoweredOn() {
            events.add("poweredOn");
        }

        @Override
        protected void onModulePoweringOff() {
            // Captures validity at the moment of the hook; the tests expect it to be still true
            // here, before the device is marked invalid.
            events.add("poweringOff valid=" + isUsbDeviceValid());
        }

        @Override
        protected void onModuleStateChanging(DetailedState oldState, DetailedState newState) {
            events.add("changing " + oldState + ">" + newState);
        }

        @Override
        protected void onModuleStateChanged(DetailedState oldState, DetailedState newState) {
            events.add("changed " + oldState + ">" + newState);
        }

        @Override
        protected void onUsbDeviceInvalid(UsbDevice device) {
            // Kept so a test can check which thread delivered the invalid notice.
            invalidThread = Thread.currentThread();
            events.add("invalid " + device.getDeviceName());
        }
    }

    public static class TestService extends AbstractManagerService<TestAgent> {
        final List<String> events = new CopyOnWriteArrayList<String>();

        @Override
        protected TestAgent createAgent(Context context) {
            return new TestAgent(context);
        }

        @Override
        protected IBinder getBinder(Intent intent) {
            // No binder is offered to clients; the tests only use the started-service path.
            return null;
        }

        @Override
        protected void onAgentAdded(TestAgent agent) {
            // Includes the bay index so tests can confirm that each device was matched to the bay
            // it sits in.
            events.add("added " + agent.getUsbDevice().getDeviceName() + " bay " + agent.getModuleBayIndex());
        }

        @Override
        protected void onAgentRemoved(TestAgent agent) {
            events.add("removed " + agent.getUsbDevice().getDeviceName());
        }
    }

    /** The device, recording the credentials of each claim. */
    static class Device extends StandInModuleManagerService {
        /**
         * Holds the power provider ID of every claim in order, including claims the tests make
         * directly, so a test can count claims and compare the text the agent sent.
         */
        final List<String> credentials = new CopyOnWriteArrayList<String>();

        Device() {
            super(2, 1);
        }

        @Override
        public IAgentAdapter claimModule(IBinder caller, int moduleBay, String powerProviderID, IModulePowerExtension powerExt, RemoteCallResult result) {
            // Added before delegating, so refused claims are recorded too.
            credentials.add(powerProviderID);
            return super.claimModule(caller, moduleBay, powerProviderID, powerExt, result);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One Device per test instance; setUp binds it and fills both bays.
     */
    private final Device device = new Device();
    private final UsbManager usbManager = app.getSystemService(UsbManager.class);
    /**
     * Both devices get the same vendor and product IDs from usbDevice, so only their names and
     * serials tell them apart.
     */
    private final UsbDevice first = usbDevice("/dev/bus/usb/001/002", "A1");
    private final UsbDevice second = usbDevice("/dev/bus/usb/001/003", "B2");
    private ServiceController<TestService> controller;
    private TestService service;

    /**
     * Builds a device with fixed vendor and product IDs, no configurations, and the given name and
     * serial. The serial reader returns the serial whatever package asks, so getUsbDeviceSerial
     * can read it.
     */
    public static UsbDevice usbDevice(String name, final String serial) {
        return new UsbDevice.Builder(name, 0x045b, 0x5710, 0, 0, 0, "Welvavex", "Module", "1.0",
                new UsbConfiguration[0], serial, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
    }

    /**
     * The broadcast sent when a USB device is plugged in; the tests pass it straight to
     * onStartCommand.
     */
    static Intent attached(UsbDevice device) {
        return new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device);
    }

    @Before
    public void setUp() {
        // Routes the service's bind for the module manager intent to Device, so the connection the
        // service gets is this test's device.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.welvavex.empower.internal.IModuleManagerService").setPackage("com.welvavex.empower"),
                new ComponentName("com.welvavex.empower", "ModuleManagerService"), device);
        // Both modules start ON; unusableDevicesMakeNoAgent turns bay 1 to OFF_AGENTIDLE to show
        // that an unpowered module gets no agent.
        device.insertModule(0, first, DetailedState.ON);
        device.insertModule(1, second, DetailedState.ON);
        // Granted in advance so that attaches go straight to a claim without a permission request;
        // one test revokes the permission to exercise the request path.
        usbManager.grantPermission(first);
        usbManager.grantPermission(second);
        // Built but not created; tests create it themselves, and one test bypasses the controller
        // to control when the looper runs.
        controller = Robolectric.buildService(TestService.class);
        service = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void start(Intent intent) {
        // Every start uses flags 0 and start ID 1.
        controller.withIntent(intent).startCommand(0, 1);
    }

    private void idle() {
        // Runs everything queued on the main looper, where these tests see the service's
        // connection and broadcast callbacks delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grantLater(UsbDevice device, boolean granted) {
        // Sends the permission reply the service waits for after it requests access, on an action
        // built from the package name. The idle delivers the broadcast before the caller asserts.
        app.sendBroadcast(new Intent(app.getPackageName() + ".USB_PERMISSION")
                .putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
        idle();
    }

    @Test
    public void attachMakesAgentThatClaimsItsModuleWithItsCredentials() throws Exception {
        controller.create();
        // The second device sits in bay 1 but becomes agent index 0, so agent index and bay index
        // are separate.
        start(attached(second));

        assertEquals(Arrays.asList("added /dev/bus/usb/001/003 bay 1"), service.events);
        TestAgent agent = service.getAgentAt(0);
        assertSame(agent, service.getAgent(second));
        assertEquals(Arrays.asList(agent.readAssetsFile("credentials.xml")), device.credentials);
        assertTrue(device.credentials.get(0).contains("<powerProvider"));
        assertEquals("B2", agent.getUsbDeviceSerial());
        assertTrue(agent.isUsbDeviceValid());
    }

    @Test
    public void attachBeforeManagerConnectsIsHandledOnceItConnects() {
        // Without the controller nothing runs the main looper, so the manager connection is still
        // queued when the attach arrives and no agent is made yet.
        service.onCreate();
        service.onStartCommand(attached(first), 0, 1);
        assertEquals(0, service.getAgentCount());

        // Once the connection is delivered, the deferred attach is handled and yields the agent
        // for bay 0.
        idle();
        assertEquals(Arrays.asList("added /dev/bus/usb/001/002 bay 0"), service.events);
    }

    @Test
    public void failedStartStopsServiceWithoutAgents() {
        controller.create();
        // An intent that is not a USB attach is a failed start, and with no agents the service
        // stops itself.
        start(new Intent("com.example.OTHER"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void failedStartKeepsServiceWithAgents() {
        controller.create();
        start(attached(first));
        // An attach intent without the device extra also fails, but the service keeps running
        // because it already holds one agent.
        start(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertEquals(1, service.getAgentCount());
    }

    @Test
    public void unusableDevicesMakeNoAgent() {
        controller.create();
        // In no bay.
        start(attached(usbDevice("/dev/bus/usb/002/002", "C3")));
        // Module not powered.
        device.setModuleState(1, DetailedState.OFF_AGENTIDLE);
        start(attached(second));
        // Permission denied.
        shadowOf(usbManager).revokePermission(first, app.getPackageName());
        // With the permission revoked, the attach leads to a request, which is answered next with
        // a denial.
        start(attached(first));
        grantLater(first, false);
        assertEquals(0, service.getAgentCount());
        assertTrue(device.credentials.isEmpty());
        // Although the service holds no agent, it is still running at this point. The test expects
        // it to stop itself only after the refused claim below.
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Claim refused: another agent holds the module.
        device.claimModule(null, 0, "other", null, new RemoteCallResult());
        // A granted reply for the first device, whose bay another caller already holds, still
        // yields no agent and no event. After it, the test expects the service to stop itself.
        grantLater(first, true);
        assertEquals(0, service.getAgentCount());
        assertTrue(service.events.isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void sameDeviceKeepsItsAgentAndAnotherSerialGetsNewClaim() {
        controller.create();
        start(attached(first));
        TestAgent agent = service.getAgentAt(0);
        // Re-attaching the same device keeps its agent and makes no second claim.
        start(attached(first));
        assertEquals(1, service.getAgentCount());
        assertSame(agent, service.getAgentAt(0));
        assertEquals(1, device.credentials.size());

        // Same VID/PID, other serial.
        start(attached(second));
        // A different serial counts as a different device, so it gets its own agent and claim, in
        // bay 1.
        assertEquals(2, service.getAgentCount());
        assertEquals(2, device.credentials.size());
        assertEquals(1, service.getAgent(second).getModuleBayIndex());
    }

    @Test
    public void vacantBayShutsItsAgentDownAndLastOneStopsService() {
        controller.create();
        start(attached(first));
        start(attached(second));
        TestAgent agent = service.getAgent(first);

        // Emptying bay 0 shuts that agent down, while the other agent keeps the service running.
        device.removeModule(0);
        idle();
        // Index 0 is skipped. The powering-off hook still sees a valid device, and the invalid
        // notice follows it.
        assertEquals(Arrays.asList("poweringOff valid=true", "invalid /dev/bus/usb/001/002"), agent.events.subList(1, 3));
        assertNull(agent.getAgentAdapter());
        assertEquals(1, service.getAgentCount());
        assertFalse(shadowOf(service).isStoppedBySelf());

        device.removeModule(1);
        idle();
        assertEquals(0, service.getAgentCount());
        // Indexes 0 and 1 hold the two added events; the removals follow in the order the bays
        // were emptied.
        assertEquals(Arrays.asList("removed /dev/bus/usb/001/002", "removed /dev/bus/usb/001/003"), service.events.subList(2, 4));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void managerDisconnectingShutsAllAgentsDown() {
        controller.create();
        start(attached(first));
        start(attached(second));

        // Simulates the module manager going away through the first connection the service bound.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        assertEquals(0, service.getAgentCount());
        // Two added events plus two removed events, one pair per agent.
        assertEquals(4, service.events.size());
        assertNull(service.getModuleMananger());
        // Both claims were released: the bays can be claimed again.
        RemoteCallResult result = new RemoteCallResult();
        device.claimModule(null, 0, "other", null, result);
        device.claimModule(null, 1, "other", null, result);
        assertTrue(result.isSuccess());
    }

    @Test
    public void powerUpFromAgentIdleWaitsForTheDeviceToBeValidAgain() throws Exception {
        controller.create();
        start(attached(first));
        final TestAgent agent = service.getAgentAt(0);
        // The module is already ON, so the call returns true even with a 1 ms wait.
        assertTrue(agent.powerUpFromAgentIdleIfNeeded(1));

        // Disabling through the adapter makes the device invalid, as it would be with the module
        // agent-idle.
        agent.getAgentAdapter().notifyAgentEnable(false);
        idle();
        assertFalse(agent.isUsbDeviceValid());
        // Runs on another thread because the call blocks until the device is valid again or 10000
        // ms pass.
        FutureTask<Boolean> powerUp = new FutureTask<Boolean>(() -> agent.powerUpFromAgentIdleIfNeeded(10000));
        new Thread(powerUp).start();
        RemoteCallResult result = new RemoteCallResult();
        // Polls every 10 ms, for up to about 10 seconds, until the power-up request has turned bay
        // 0 ON on Device.
        for (int i = 0; i < 1000 && device.getModuleStatus(0, result).getDetailedState() != DetailedState.ON; i++) {
            Thread.sleep(10);
        }
        // Reaching ON alone does not end the wait; the device must attach again.
        assertFalse(powerUp.isDone());
        // Powered up, the module's USB device attaches again.
        start(attached(first));
        assertTrue(powerUp.get(10, TimeUnit.SECONDS));
        assertTrue(agent.events.contains("poweredOn"));

        agent.getAgentAdapter().notifyAgentEnable(false);
        // With the device invalid again and no attach coming, the 50 ms wait times out and returns
        // false.
        assertFalse(agent.powerUpFromAgentIdleIfNeeded(50));
    }

    @Test
    public void powerEventsReachTheAgentsHooks() throws Exception {
        controller.create();
        start(attached(first));
        TestAgent agent = service.getAgentAt(0);

        // Changes the state from a thread other than the main looper, as a hardware notification
        // would.
        Thread hardware = new Thread(() -> device.setModuleState(0, DetailedState.OFF_AGENTIDLE));
        hardware.start();
        hardware.join();
        // After the join, the changing, powering-off and changed hooks have already run on that
        // thread, and the device is invalid.
        assertFalse(agent.isUsbDeviceValid());
        assertEquals(Arrays.asList("changing ON>OFF_AGENTIDLE", "poweringOff valid=true", "changed ON>OFF_AGENTIDLE"), agent.events);

        // The invalid notice is posted to the main looper, so it appears only once the looper
        // idles.
        idle();
        assertSame(Looper.getMainLooper().getThread(), agent.invalidThread);
        assertEquals("invalid /dev/bus/usb/001/002", agent.events.get(3));
    }
}
