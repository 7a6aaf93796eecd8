package com.welvavex.empower.example;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.welvavex.empower.abstractmsp.AbstractAgent;

import java.io.IOException;

/**
 * A module maker's agent: it claims its module with the credentials shipped as an asset.
 */
public class ExampleAgent extends AbstractAgent {

    public ExampleAgent(Context context) {
        super(context);
    }

    @Override
    public String getCredentialsXml(UsbDevice device) throws IOException {
        return readAssetsFile("credentials.xml");
    }
}
