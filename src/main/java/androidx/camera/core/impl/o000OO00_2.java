package androidx.camera.core.impl;

/** A camera step that DispatchRunnable's case 1 runs; nothing in the app posts that case yet. */
public interface o000OO00_2 {
    void OooO00o();
}
