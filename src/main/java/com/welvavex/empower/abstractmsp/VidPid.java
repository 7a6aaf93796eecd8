package com.welvavex.empower.abstractmsp;

import android.hardware.usb.UsbDevice;

/**
 * Formats the USB vendor and product id of a device for log messages.
 */
final class VidPid {

    private VidPid() {
    }

    /**
     * @return the vendor and product id as four hex digits each, as in "045b:5710".
     */
    static String stringifyVidPid(UsbDevice device) {
        return String.format("%04x:%04x", device.getVendorId(), device.getProductId());
    }
}
