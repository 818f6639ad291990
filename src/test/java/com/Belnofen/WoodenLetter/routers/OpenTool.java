package com.Belnofen.WoodenLetter.routers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Opens a tool the way the shell does: ToolRouter.openTool on the main screen, then the screen
 * that it starts. Tests that use it run with {@link NoAllFilesAccess}.
 */
public final class OpenTool {
    private OpenTool() {
    }

    /** The started screen, set up and idle; null when the router started none. */
    public static Activity open(int titleId) throws Exception {
        // The user agreement was accepted on an earlier start.
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new ToolRouter(main).openTool(titleId);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> screen =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Every shown text under view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown view whose text is text. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown views with these texts in turn, idling the main looper after each. */
    public static void click(Activity activity, String... keys) {
        for (String key : keys) {
            TextView view = withText(activity.getWindow().getDecorView(), key);
            if (view == null) {
                throw new AssertionError("No view shows " + key);
            }
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Robolectric's SDK 35 has no storage volume, so Environment.isExternalStorageManager(), which
     * the router asks first, would fail: here the user has not granted all-files access.
     */
    @Implements(Environment.class)
    public static class NoAllFilesAccess extends ShadowEnvironment {
        @Implementation
        protected static boolean isExternalStorageManager() {
            return false;
        }
    }
}
