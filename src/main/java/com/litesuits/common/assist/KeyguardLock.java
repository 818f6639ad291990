/*
 * Wraps the system KeyguardManager and one named KeyguardManager.KeyguardLock obtained from it.
 * Disable and re-enable calls go through the lock, while state queries go through the manager. The
 * setters swap either object, and later calls use the replacement.
 */
package com.litesuits.common.assist;

import android.app.KeyguardManager;
import android.content.Context;

public class KeyguardLock {

    KeyguardManager keyguardManager;
    KeyguardManager.KeyguardLock keyguardLock;

    /**
     * context must supply the keyguard service; lockName becomes the tag of the new lock.
     */
    public KeyguardLock(Context context, String lockName) {
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock(lockName);
    }

    public void disableKeyguard() {
        keyguardLock.disableKeyguard();
    }

    public KeyguardManager.KeyguardLock getKeyguardLock() {
        return keyguardLock;
    }

    public KeyguardManager getKeyguardManager() {
        return keyguardManager;
    }

    public boolean inKeyguardRestrictedInputMode() {
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    public boolean isKeyguardLocked() {
        return keyguardManager.isKeyguardLocked();
    }

    public boolean isKeyguardSecure() {
        return keyguardManager.isKeyguardSecure();
    }

    public void reenableKeyguard() {
        keyguardLock.reenableKeyguard();
    }

    /**
     * Unlike reenableKeyguard, this tolerates a lock cleared through setKeyguardLock(null).
     */
    public void release() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
    }
    public void setKeyguardLock(KeyguardManager.KeyguardLock keyguardLock) {
        this.keyguardLock = keyguardLock;
    }
    public void setKeyguardManager(KeyguardManager keyguardManager) {
        this.keyguardManager = keyguardManager;
    }

}
