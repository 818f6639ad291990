package androidx.emoji2.text;

import android.view.WindowManager;

/** Window attribute step of the full-screen helpers (API 28 and above). */
public final class OooO0O0_2 {
    private OooO0O0_2() {
    }

    /** Lets the window's content extend into the display cutout along the short edges. */
    public static void OooOOoo(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
