package com.otaliastudios.zoom.internal.matrix;

import android.animation.Animator;

import java.util.HashSet;
import java.util.Set;

/**
 * Zoom matrix controller: tracks its running animators and reports its state to a callback.
 */
public class OooO0OO_2 {
    /** The animators that are running. */
    public final Set<Animator> animators = new HashSet<>();
    public final Callback callback;

    public OooO0OO_2(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /** The state changed; 0 = idle (no animation left). */
        void onStateChanged(int state);
    }
}
