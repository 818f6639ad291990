package accessibility;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.KeyEventDispatcher;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.WeakHashMap;

/** Accessibility, insets and key dispatch of views, through androidx ViewCompat. */
public final class AccessibilityUtils {
    /** Per-view state of the view helpers; viewRegistry and entries name the same map. */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
    public static final WeakHashMap<View, Object> viewRegistry = viewMap;
    public static final WeakHashMap<View, Object> entries = viewMap;

    private AccessibilityUtils() {
    }

    public static void setHeading(View view, boolean heading) {
        ViewCompat.setAccessibilityHeading(view, heading);
    }

    /** The state that screen readers announce for the view; null clears it. */
    public static void setAccessibleLabel(View view, CharSequence label) {
        ViewCompat.setStateDescription(view, label);
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    /** The insets controller of the view's window, or null while the view is not attached. */
    @SuppressWarnings("deprecation")
    public static WindowInsetsControllerCompat getInsetsController(View view) {
        return ViewCompat.getWindowInsetsController(view);
    }

    /** Lets the unhandled-key listeners of the view hierarchy see the event first. */
    public static boolean dispatchUnhandledKeyEventPre(View root, KeyEvent event) {
        return KeyEventDispatcher.dispatchBeforeHierarchy(root, event);
    }

    /** Has the window insets dispatched to the view again. */
    public static void refresh(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
