/*
 * Checks that the module content provider interface and its callback interface carry every call
 * correctly across a binder. Each Stub is wrapped by remote so that asInterface returns a proxy,
 * and calls then travel through Parcels to the Stub's transaction handler and back. Provider
 * derives every answer from the module ID and returns null for module 0, so tests can tell that
 * both values and nulls survived the trip. Both implementations log each call they receive in a
 * list that tests compare in order. Provider's onCreate drives every callback on the callback it
 * is handed, which crosses a second wrapped binder.
 */
package com.welvavex.empower.hublib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls a module's content provider, and its callbacks, through their proxies.
 */
@RunWith(RobolectricTestRunner.class)
public class EmpowerHubContentProviderTest {

    /** A binder of another process: it answers no local interface, so callers get a Proxy. */
    public static IBinder remote(final IBinder local) {
        // The anonymous Binder has no attached interface, so asInterface falls back to a proxy.
        // Forwarding to local.transact then runs the real Stub's onTransact, which unpacks the
        // arguments and writes the reply.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
    }

    /**
     * Holds one entry of each data type. The callback test reads entry 1, which gives "Count=3".
     */
    static final List<ModuleCustomData> CUSTOM_DATA = Arrays.asList(
            new ModuleCustomData(CustomDataType.TEXT, "Name", "probe"),
            new ModuleCustomData(CustomDataType.NUMBER, "Count", 3),
            new ModuleCustomData(CustomDataType.BOOLEAN, "Calibrated", true));

    /**
     * Answers depend on moduleId: for example, moduleId 2 gives vendor 0x1002 and product 0x2002,
     * so a wrong argument across the binder would show.
     */
    static class Provider extends IEmpowerHubContentProvider.Stub {
        final List<String> calls = new ArrayList<String>();

        public int getModuleVendorId(int moduleId) { return 0x1000 + moduleId; }
        public int getModuleProductId(int moduleId) { return 0x2000 + moduleId; }
        public String getManufacturer(int moduleId) { return "maker " + moduleId; }
        public String getProductName(int moduleId) { return "product " + moduleId; }
        public String getModuleSerialNumber(int moduleId) { return "serial " + moduleId; }
        /**
         * Module 0 returns null here, for the update flags and for the custom data, so the tests
         * can check that nulls cross the binder.
         */
        public String getModuleFirmwareVersion(int moduleId) { return moduleId == 0 ? null : "1." + moduleId; }
        public ModuleFirmwareUpdateFlagsType getModuleFirmwareUpdateFlags(int moduleId) {
            return moduleId == 0 ? null : ModuleFirmwareUpdateFlagsType.SUPPORTS_ONLINE_UPDATES;
        }
        public List<ModuleCustomData> getCustomData(int moduleId) { return moduleId == 0 ? null : CUSTOM_DATA; }
        public List<String> getDefaultShortcuts(int moduleId) { return Arrays.asList("scan", "calibrate " + moduleId); }
        /**
         * The last byte is the module ID, so the array differs for each module.
         */
        public byte[] getProductImage(int moduleId) { return new byte[] { (byte) 0x89, 'P', (byte) moduleId }; }
        public void onDestroy(int moduleId) { calls.add("onDestroy " + moduleId); }
        public void startModuleFirmwareUpdateCheck(int moduleId) { calls.add("check " + moduleId); }
        public void startModuleFirmwareDownload(int moduleId, String fileName) { calls.add("download " + moduleId + " " + fileName); }
        public void cancelModuleFirmwareDownload(int moduleId) { calls.add("cancel download " + moduleId); }
        public void startModuleFirmwareInstall(int moduleId, String fileName) { calls.add("install " + moduleId + " " + fileName); }
        public void cancelModuleFirmwareInstall(int moduleId) { calls.add("cancel install " + moduleId); }

        /**
         * Calls each callback method once, in a fixed order, before returning, so the callback's
         * list can be compared as soon as onCreate returns.
         */
        public void onCreate(int moduleId, IEmpowerHubContentProviderCallBack callback) throws RemoteException {
            calls.add("onCreate " + moduleId);
            callback.onModuleFirmwareUpdateCheckStarted();
            callback.onModuleFirmwareUpdateCheckCompleted("2.0");
            callback.onModuleFirmwareUpdateCheckFailed();
            callback.newModuleFirmwareAvailable("fw-2.0.bin");
            callback.onModuleFirmwareDownloadVersionUnavailable();
            callback.onModuleFirmwareDownloadStarted();
            callback.onModuleFirmwareDownloadProgress(40);
            callback.onModuleFirmwareDownloadCompleted("fw-2.0.bin");
            callback.onModuleFirmwareDownloadFailed();
            callback.onModuleFirmwareDownloadCancelled();
            callback.onModuleFirmwareInstallStarted();
            callback.onModuleFirmwareInstallProgress(75, "writing");
            callback.onModuleFirmwareInstallCompleted();
            callback.onModuleFirmwareInstallFailed();
            callback.onModuleFirmwareInstallCancelled();
            callback.onBasicDataChanged();
            callback.onCustomDataChanged(CUSTOM_DATA);
            callback.onNotifyUser(NotificationCategory.WARNING, "battery low");
            callback.onUnreceoverableErrorOccured();
        }
    }

    /**
     * Records each callback as a string, so one list shows both which callbacks arrived and their
     * order.
     */
    static class CallBack extends IEmpowerHubContentProviderCallBack.Stub {
        final List<String> calls = new ArrayList<String>();

        public void newModuleFirmwareAvailable(String fileName) { calls.add("available " + fileName); }
        public void onBasicDataChanged() { calls.add("basic"); }
        public void onCustomDataChanged(List<ModuleCustomData> customData) {
            // Reads entry 1, so it needs at least two entries; the provider always sends
            // CUSTOM_DATA, which has three.
            calls.add("custom " + customData.size() + " " + customData.get(1).getPrompt() + "=" + customData.get(1).getValue());
        }
        public void onModuleFirmwareDownloadCancelled() { calls.add("download cancelled"); }
        public void onModuleFirmwareDownloadCompleted(String fileName) { calls.add("download completed " + fileName); }
        public void onModuleFirmwareDownloadFailed() { calls.add("download failed"); }
        public void onModuleFirmwareDownloadProgress(int progress) { calls.add("download " + progress); }
        public void onModuleFirmwareDownloadStarted() { calls.add("download started"); }
        public void onModuleFirmwareDownloadVersionUnavailable() { calls.add("download unavailable"); }
        public void onModuleFirmwareInstallCancelled() { calls.add("install cancelled"); }
        public void onModuleFirmwareInstallCompleted() { calls.add("install completed"); }
        public void onModuleFirmwareInstallFailed() { calls.add("install failed"); }
        public void onModuleFirmwareInstallProgress(int progress, String message) { calls.add("install " + progress + " " + message); }
        public void onModuleFirmwareInstallStarted() { calls.add("install started"); }
        public void onModuleFirmwareUpdateCheckCompleted(String version) { calls.add("check completed " + version); }
        public void onModuleFirmwareUpdateCheckFailed() { calls.add("check failed"); }
        public void onModuleFirmwareUpdateCheckStarted() { calls.add("check started"); }
        public void onNotifyUser(NotificationCategory category, String message) { calls.add("notify " + category + " " + message); }
        public void onUnreceoverableErrorOccured() { calls.add("unrecoverable"); }
    }

    @Test
    public void providerCallsCrossTheBinder() throws Exception {
        Provider provider = new Provider();
        IEmpowerHubContentProvider proxy = IEmpowerHubContentProvider.Stub.asInterface(remote(provider));
        // Through the wrapper, asInterface gives a proxy, while on the Stub itself it returns the
        // Stub unchanged.
        assertNotSame(provider, proxy);
        assertSame(provider, IEmpowerHubContentProvider.Stub.asInterface(provider));

        assertEquals(0x1002, proxy.getModuleVendorId(2));
        assertEquals(0x2002, proxy.getModuleProductId(2));
        assertEquals("maker 2", proxy.getManufacturer(2));
        assertEquals("product 2", proxy.getProductName(2));
        assertEquals("serial 2", proxy.getModuleSerialNumber(2));
        assertEquals("1.2", proxy.getModuleFirmwareVersion(2));
        assertNull(proxy.getModuleFirmwareVersion(0));
        assertSame(ModuleFirmwareUpdateFlagsType.SUPPORTS_ONLINE_UPDATES, proxy.getModuleFirmwareUpdateFlags(2));
        assertNull(proxy.getModuleFirmwareUpdateFlags(0));
        List<ModuleCustomData> customData = proxy.getCustomData(2);
        assertEquals(3, customData.size());
        // Compared field by field, because the proxy returns objects rebuilt from the Parcel.
        for (int i = 0; i < 3; i++) {
            assertEquals(CUSTOM_DATA.get(i).getDataType(), customData.get(i).getDataType());
            assertEquals(CUSTOM_DATA.get(i).getPrompt(), customData.get(i).getPrompt());
            assertEquals(CUSTOM_DATA.get(i).getValue(), customData.get(i).getValue());
        }
        assertNull(proxy.getCustomData(0));
        assertEquals(Arrays.asList("scan", "calibrate 2"), proxy.getDefaultShortcuts(2));
        assertArrayEquals(new byte[] { (byte) 0x89, 'P', 2 }, proxy.getProductImage(2));

        proxy.startModuleFirmwareUpdateCheck(2);
        proxy.startModuleFirmwareDownload(2, "fw-2.0.bin");
        proxy.cancelModuleFirmwareDownload(2);
        proxy.startModuleFirmwareInstall(2, "fw-2.0.bin");
        proxy.cancelModuleFirmwareInstall(2);
        proxy.onDestroy(2);
        // The calls that return nothing are checked by their order in the provider's log, which
        // matches the order they were made.
        assertEquals(Arrays.asList("check 2", "download 2 fw-2.0.bin", "cancel download 2", "install 2 fw-2.0.bin",
                "cancel install 2", "onDestroy 2"), provider.calls);
    }

    @Test
    public void callBackHandedToOnCreateGetsTheProvidersCallbacks() throws Exception {
        Provider provider = new Provider();
        CallBack callBack = new CallBack();
        IEmpowerHubContentProvider proxy = IEmpowerHubContentProvider.Stub.asInterface(remote(provider));

        // The callback is wrapped too, so the provider reaches it through a proxy.
        proxy.onCreate(1, IEmpowerHubContentProviderCallBack.Stub.asInterface(remote(callBack)));

        assertEquals(Arrays.asList("onCreate 1"), provider.calls);
        // Matches onCreate's call order entry for entry; "custom 3 Count=3" comes from the size of
        // CUSTOM_DATA and its entry 1.
        assertEquals(Arrays.asList("check started", "check completed 2.0", "check failed", "available fw-2.0.bin",
                "download unavailable", "download started", "download 40", "download completed fw-2.0.bin",
                "download failed", "download cancelled", "install started", "install 75 writing", "install completed",
                "install failed", "install cancelled", "basic", "custom 3 Count=3", "notify WARNING battery low",
                "unrecoverable"), callBack.calls);
    }

    @Test
    public void unknownTransactionIsNotHandled() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Neither Stub handles LAST_CALL_TRANSACTION, so transact reports false for both.
        assertFalse(remote(new CallBack()).transact(IBinder.LAST_CALL_TRANSACTION, data, reply, 0));
        assertFalse(remote(new Provider()).transact(IBinder.LAST_CALL_TRANSACTION, data, reply, 0));
        // The Parcels come from a pool, so both are returned once done.
        data.recycle();
        reply.recycle();
    }
}
