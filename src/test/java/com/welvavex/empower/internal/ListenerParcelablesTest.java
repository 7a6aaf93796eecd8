/*
 * Checks that the module manager's parcelables survive a trip through a listener's binder
 * interface: each test wraps a hand-written stub with EmpowerHubContentProviderTest.remote and
 * asInterface, calls the result, and compares what the stub's methods recorded in calls. A third
 * test writes a RemoteCallResult to a Parcel by hand and reads it back.
 */
package com.welvavex.empower.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.welvavex.empower.ModuleStatus;
import com.welvavex.empower.ModuleStatus.DetailedState;
import com.welvavex.empower.ScioConfiguration;
import com.welvavex.empower.hublib.EmpowerHubContentProviderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The parcelables of the module manager's interfaces, carried through the listeners' proxies.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenerParcelablesTest {

    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * list. The order of entries is the order in which the stub's methods ran.
     */
    private final List<String> calls = new ArrayList<String>();

    @Test
    public void moduleListenerCarriesStatusAndProperties() throws Exception {
        IModuleListener proxy = IModuleListener.Stub.asInterface(EmpowerHubContentProviderTest.remote(new IModuleListener.Stub() {
            public void statusChanged(int moduleid, ModuleStatus status) {
                calls.add(moduleid + " " + (status == null ? null : status.getDetailedState()));
            }

            public void propertiesChanged(int moduleid, HashMapWrapper properties) {
                // Only non-null wrappers are sent, so getMap is called unguarded.
                calls.add(moduleid + " " + properties.getMap());
            }
        }));
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("serial", "A1");
        properties.put("vendor", "045b");

        proxy.statusChanged(1, new ModuleStatus(DetailedState.OFF_AGENTIDLE));
        proxy.statusChanged(0, null);
        proxy.propertiesChanged(1, new HashMapWrapper(properties));
        // The third entry is built from the sent map's toString, so the received map must print
        // the same keys and values.
        assertEquals(Arrays.asList("1 OFF_AGENTIDLE", "0 null", "1 " + properties), calls);
    }

    @Test
    public void scioConfigurationListenerCarriesTheConfiguration() throws Exception {
        IScioConfigurationListener proxy = IScioConfigurationListener.Stub.asInterface(EmpowerHubContentProviderTest.remote(new IScioConfigurationListener.Stub() {
            public void configurationRegistered(ScioConfiguration configuration) {
                calls.add("registered " + configuration.getName());
            }

            public void configurationDeregistered(ScioConfiguration configuration) {
                calls.add("deregistered " + configuration);
            }
        }));
        proxy.configurationRegistered(new ScioConfiguration("nir-default"));
        proxy.configurationDeregistered(null);
        assertEquals(Arrays.asList("registered nir-default", "deregistered null"), calls);
    }

    @Test
    public void remoteCallResultCarriesAFailure() {
        RemoteCallResult failed = new RemoteCallResult();
        // A new result reports success until setError is called.
        assertTrue(failed.isSuccess());
        failed.setError("Module bay 0 is empty");
        Parcel parcel = Parcel.obtain();
        failed.writeToParcel(parcel, 0);
        // writeToParcel leaves the position at the end of the data, so it is rewound before
        // reading.
        parcel.setDataPosition(0);
        RemoteCallResult read = RemoteCallResult.CREATOR.createFromParcel(parcel);
        assertFalse(read.isSuccess());
        assertEquals("Module bay 0 is empty", read.getErrorMessage());

        parcel.setDataPosition(0);
        new RemoteCallResult().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reading a fresh success result into the object that held the error checks that
        // readFromParcel replaces the old error instead of keeping it.
        read.readFromParcel(parcel);
        assertTrue(read.isSuccess());
        assertNull(read.getErrorMessage());
    }
}
