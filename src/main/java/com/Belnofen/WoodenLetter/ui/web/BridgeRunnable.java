package com.Belnofen.WoodenLetter.ui.web;

import helpers.AppUtils;

public final class BridgeRunnable implements Runnable {
    public final int mode;
    public final WoodBoxWebBridgeAndroid bridge;

    public BridgeRunnable(WoodBoxWebBridgeAndroid woodBoxWebBridgeAndroid, int i) {
        this.mode = i;
        this.bridge = woodBoxWebBridgeAndroid;
    }

    @Override
    public final void run() {
        // Both modes run the same storage permission check on the bridge's activity, so the mode
        // value changes nothing.
        switch (this.mode) {
            case 0:
                AppUtils.checkStoragePermission(this.bridge.activity, new com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory(12));
                return;
            default:
                AppUtils.checkStoragePermission(this.bridge.activity, new com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory(12));
                return;
        }
    }
}
