package androidx.fragment.app;

import android.graphics.Rect;
import android.transition.Transition;

public final class RectEpicenterCallback extends Transition.EpicenterCallback {
    public final int mode;
    public final Rect rect;

    public RectEpicenterCallback(int mode, Rect rect) {
        this.mode = mode;
        this.rect = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        // Mode 0 returns the rect unchanged, even if null or empty; any other mode turns null or
        // empty into null.
        switch (this.mode) {
            case 0:
                return this.rect;
            default:
                Rect rect = this.rect;
                if (rect == null || rect.isEmpty()) {
                    return null;
                }
                return this.rect;
        }
    }
}
