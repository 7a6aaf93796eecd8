/*
 * Supplies AbstractManagerService with ExampleAgent instances and answers its hooks. createAgent
 * builds an agent on the given context and getBinder offers no binder. The added and removed hooks
 * print the agent's USB device name, and on adding also its bay index.
 */
package com.welvavex.empower.example;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.welvavex.empower.abstractmsp.AbstractManagerService;

/**
 * A module maker's manager service: one {@link ExampleAgent} per attached module.
 */
public class ExampleManagerService extends AbstractManagerService<ExampleAgent> {

    @Override
    protected ExampleAgent createAgent(Context context) {
        return new ExampleAgent(context);
    }

    @Override
    protected IBinder getBinder(Intent intent) {
        return null;
    }

    @Override
    protected void onAgentAdded(ExampleAgent agent) {
        System.out.println("agent added: " + agent.getUsbDevice().getDeviceName() + " in bay " + agent.getModuleBayIndex());
    }

    @Override
    protected void onAgentRemoved(ExampleAgent agent) {
        System.out.println("agent removed: " + agent.getUsbDevice().getDeviceName());
    }
}
