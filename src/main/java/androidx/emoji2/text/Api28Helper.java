package androidx.emoji2.text;

import android.text.StaticLayout;
import android.view.WindowManager;

/** API 28 steps: the window attribute of the full-screen helpers and the text layout of the wheel page. */
public final class Api28Helper {
    private Api28Helper() {
    }

    /** Lets the window's content extend into the display cutout along the short edges. */
    public static void layoutInShortEdgesCutout(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /** Measures the layout's lines with the fallback fonts' spacing too, as a TextView does from API 28. */
    public static void useFallbackLineSpacing(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
