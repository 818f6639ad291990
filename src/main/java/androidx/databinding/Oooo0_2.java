package androidx.databinding;

import androidx.lifecycle.o0ooOOo_2;

import java.io.Serializable;

/**
 * Implementers get state values only as Serializable, never as a narrower type.
 */
public interface Oooo0_2 {
    void OooO00o(Serializable stateObject);

    void OooO0O0(o0ooOOo_2 changeSceneSettings);

    void OooO0OO(Serializable state);
}
