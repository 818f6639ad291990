/*
 * Routes one callback to one of two static handlers on DeviceInfoActivity, picked by the mode
 * fixed at construction, and casts the argument to the type that handler takes.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo;

import java.util.Map;

import app.outcome.Outcome;

import blocks.ActionHandler;

public final class DeviceInfoCallback implements ActionHandler {
    public final DeviceInfoActivity activity;
    public final int mode;

    public DeviceInfoCallback(DeviceInfoActivity deviceInfoActivity, int i) {
        mode = i;
        this.activity = deviceInfoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ((mode ^ 0x6562) * 14853 - 19258 ^ 0x3898) {
            // The key takes this value only when mode is 0
            case 385473320:
                return DeviceInfoActivity.handleEntry(this.activity, (Map.Entry) obj);
            default:
                // Every other mode lands here, so the argument must be an Outcome.AccessState or
                // the cast throws ClassCastException.
                return DeviceInfoActivity.handleAccessState(this.activity, (Outcome.AccessState) obj);
        }
    }
}
