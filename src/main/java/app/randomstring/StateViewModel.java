package app.randomstring;

import androidx.lifecycle.o000O_2;
import androidx.lifecycle.o00000_2;

/**
 * View model holding a single observable state.
 */
public final class StateViewModel extends o000O_2 {

    /** Observable state. */
    public final o00000_2 state = new o00000_2();
}
