/*
 * Runs a storage-permission check for the bridge's activity, passing a new CacheFactory(12) to
 * PermissionGate.checkStoragePermission.
 */
package com.Belnofen.WoodenLetter.ui.web;


public final class BridgeRunnable implements Runnable {
    public final int mode;
    public final WoodBoxWebBridgeAndroid bridge;

    public BridgeRunnable(WoodBoxWebBridgeAndroid woodBoxWebBridgeAndroid, int i) {
        this.mode = i;
        this.bridge = woodBoxWebBridgeAndroid;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so the mode chosen at construction does not change
        // what run does. The activity is fetched from the bridge when run executes, not at
        // construction.
        switch (this.mode) {
            case 0:
                PermissionGate.checkStoragePermission(this.bridge.getActivity(), new com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory(12));
                return;
            default:
                PermissionGate.checkStoragePermission(this.bridge.getActivity(), new com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory(12));
                return;
        }
    }
}
