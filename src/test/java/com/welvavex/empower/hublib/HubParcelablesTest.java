/*
 * Round-trips the hub's parcelable enums and data class through a Parcel and checks how their
 * creators treat out-of-range input. parcelOf writes a single int and rewinds, so a creator has
 * exactly one raw value to read.
 */
package com.welvavex.empower.hublib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubParcelablesTest {

    private static Parcel parcelOf(int value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(value);
        // Rewinds so the creator reads from the start.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void customDataRoundTripsAndRefusesABadOrdinal() {
        Parcel parcel = Parcel.obtain();
        new ModuleCustomData(CustomDataType.NUMBER, "Count", 42L).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ModuleCustomData data = ModuleCustomData.CREATOR.createFromParcel(parcel);
        assertEquals(CustomDataType.NUMBER, data.getDataType());
        assertEquals("Count", data.getPrompt());
        assertEquals(42L, data.getValue());

        // The first int is read as the data type's ordinal. values().length is one past the last
        // ordinal and -1 is below the first, and both are rejected.
        assertThrows(BadParcelableException.class, () -> ModuleCustomData.CREATOR.createFromParcel(parcelOf(CustomDataType.values().length)));
        assertThrows(BadParcelableException.class, () -> ModuleCustomData.CREATOR.createFromParcel(parcelOf(-1)));
    }

    @Test
    public void firmwareUpdateFlagsReadTheLastSetFlagWhateverWasReadBefore() {
        // Each raw value reads as the constant of its highest set bit. For example, 5 is 4 plus 1
        // and reads as CAN_CANCEL_IN_PROGRESS_INSTALL, and 3 is 2 plus 1 and reads as
        // SUPPORTS_ONLINE_UPDATES.
        int[] raw = {1, 5, 1, 2, 6, 3, 0};
        ModuleFirmwareUpdateFlagsType[] expected = {
                ModuleFirmwareUpdateFlagsType.SUPPORTS_OFFLINE_UPDATES, ModuleFirmwareUpdateFlagsType.CAN_CANCEL_IN_PROGRESS_INSTALL,
                ModuleFirmwareUpdateFlagsType.SUPPORTS_OFFLINE_UPDATES, ModuleFirmwareUpdateFlagsType.SUPPORTS_ONLINE_UPDATES,
                ModuleFirmwareUpdateFlagsType.CAN_CANCEL_IN_PROGRESS_INSTALL, ModuleFirmwareUpdateFlagsType.SUPPORTS_ONLINE_UPDATES,
                ModuleFirmwareUpdateFlagsType.NONE};
        for (int i = 0; i < raw.length; i++) {
            ModuleFirmwareUpdateFlagsType read = ModuleFirmwareUpdateFlagsType.CREATOR.createFromParcel(parcelOf(raw[i]));
            assertSame("read " + i, expected[i], read);
            Parcel parcel = Parcel.obtain();
            // Writing the constant just read gives back the raw int of that read, such as 5 rather
            // than 4.
            read.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            assertEquals("read " + i, raw[i], parcel.readInt());
        }
        // The last read, 0, sets no flag: no constant keeps a combination an earlier read left.
        int[] bits = {0, 1, 2, 4};
        for (ModuleFirmwareUpdateFlagsType flag : ModuleFirmwareUpdateFlagsType.values()) {
            assertEquals(flag.name(), bits[flag.ordinal()], flag.value);
        }
    }

    @Test
    public void notificationCategoryRoundTripsAndRefusesAnUnknownValue() {
        Parcel parcel = Parcel.obtain();
        NotificationCategory.ERROR.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertSame(NotificationCategory.ERROR, NotificationCategory.CREATOR.createFromParcel(parcel));
        // 9 is read as an unknown category and rejected.
        assertThrows(BadParcelableException.class, () -> NotificationCategory.CREATOR.createFromParcel(parcelOf(9)));
    }
}
