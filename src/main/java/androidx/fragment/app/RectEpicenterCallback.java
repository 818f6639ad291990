package androidx.fragment.app;

import android.graphics.Rect;
import android.transition.Transition;

public final class RectEpicenterCallback extends Transition.EpicenterCallback {
    public final int OooO00o;
    public final Rect OooO0O0;

    public RectEpicenterCallback(int mode, Rect rect) {
        this.OooO00o = mode;
        this.OooO0O0 = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        // Mode 0 returns the rect unchanged, even if null or empty; any other mode turns null or
        // empty into null.
        switch (this.OooO00o) {
            case 0:
                return this.OooO0O0;
            default:
                Rect rect = this.OooO0O0;
                if (rect == null || rect.isEmpty()) {
                    return null;
                }
                return this.OooO0O0;
        }
    }
}
