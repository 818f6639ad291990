package androidx.camera.core.impl;

/** A camera step that DispatchRunnable's case 0 runs; nothing in the app posts that case yet. */
public interface OooOOO_2 {
    void OooO00o();
}
