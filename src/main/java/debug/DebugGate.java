package debug;

import com.Belnofen.WoodenLetter.activitys.user.BindPhoneActivity;

/** Field access of the bind-phone screen. */
public final class DebugGate {
    private DebugGate() {
    }

    /** The phone number typed on the bind-phone screen. */
    public static String phoneOf(Object activity) {
        return ((BindPhoneActivity) activity).getPhoneNumber();
    }
}
