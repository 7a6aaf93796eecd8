/*
 * Drives ExampleManagerService through a scripted session under Robolectric. A
 * StandInModuleManagerService with two bays answers the module manager binding, three USB devices
 * are attached by start intents, and then both bays are emptied. Order matters: modules go into
 * bays before the service sees their attach intents. The permission broadcast for the second
 * device is followed by idling the main looper, so queued main-thread work runs before the next
 * step. Each removal is idled the same way before the remaining agent count is printed.
 */
package com.welvavex.empower.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.welvavex.empower.ModuleStatus.DetailedState;
import com.welvavex.empower.device.StandInModuleManagerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Runs {@link ExampleManagerService} as the device would, with the stand-in of the device's module
 * manager service playing two module bays. Not part of the test run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleMakerExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInModuleManagerService device = new StandInModuleManagerService(2, 1);
        // Any bindService call for this action and package, the pair ModuleManager binds with,
        // receives device as its binder, so every agent in the service talks to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.welvavex.empower.internal.IModuleManagerService").setPackage("com.welvavex.empower"),
                new ComponentName("com.welvavex.empower", "ModuleManagerService"), device);
        UsbManager usbManager = app.getSystemService(UsbManager.class);

        UsbDevice first = usbDevice("/dev/bus/usb/001/002", "A1");
        UsbDevice second = usbDevice("/dev/bus/usb/001/003", "B2");
        // stray is attached to the service later but is never inserted into a bay.
        UsbDevice stray = usbDevice("/dev/bus/usb/002/002", "C3");
        device.insertModule(0, first, DetailedState.ON);
        device.insertModule(1, second, DetailedState.ON);
        // Only the first device holds USB permission before its attach intent; the second has none
        // yet.
        usbManager.grantPermission(first);

        ServiceController<ExampleManagerService> controller = Robolectric.buildService(ExampleManagerService.class).create();
        ExampleManagerService service = controller.get();
        System.out.println("attach " + first.getDeviceName() + " (USB permission held)");
        // The second startCommand argument is the start id, and each attach below uses a new one.
        controller.withIntent(attached(first)).startCommand(0, 1);
        System.out.println("attach " + second.getDeviceName() + " (USB permission asked for)");
        controller.withIntent(attached(second)).startCommand(0, 2);
        System.out.println("permission granted for " + second.getDeviceName());
        // The grant is recorded in UsbManager before the broadcast, so a permission check made
        // while handling it finds the permission held.
        usbManager.grantPermission(second);
        app.sendBroadcast(new Intent(app.getPackageName() + ".USB_PERMISSION")
                .putExtra(UsbManager.EXTRA_DEVICE, second)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        // Robolectric queues the broadcast on the main looper, and idle delivers it before stray
        // is attached.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("attach " + stray.getDeviceName() + " (in no bay)");
        controller.withIntent(attached(stray)).startCommand(0, 3);

        // Lists only the agents the service kept, each with its bay and the state read back
        // through its AgentAdapter.
        for (ExampleAgent agent : service.getAllAgents()) {
            System.out.println(agent.getUsbDevice().getDeviceName() + ": bay " + agent.getModuleBayIndex()
                    + ", " + agent.getAgentAdapter().getStatus().getDetailedState());
        }

        System.out.println("take out bay 0");
        device.removeModule(0);
        // Idling lets the callbacks caused by the removal reach the service before getAgentCount
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("agents left: " + service.getAgentCount());
        System.out.println("take out bay 1");
        device.removeModule(1);
        shadowOf(Looper.getMainLooper()).idle();
        // isStoppedBySelf shows whether the service called stopSelf after its last bay was
        // emptied.
        System.out.println("agents left: " + service.getAgentCount() + ", service stopped itself: " + shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }

    private static Intent attached(UsbDevice device) {
        // Builds the same action the platform uses for an attached USB device, with the device in
        // EXTRA_DEVICE.
        return new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device);
    }

    private static UsbDevice usbDevice(String name, final String serial) {
        // The serial given here is what the reader below returns whatever package asks, so the two
        // calls agree on it.
        return new UsbDevice.Builder(name, 0x045b, 0x5710, 0, 0, 0, "Welvavex", "Module", "1.0",
                new UsbConfiguration[0], serial, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
    }
}
