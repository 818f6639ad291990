package com.Belnofen.WoodenLetter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** Opens a tool the way the shell does: the main screen's router, then the screen it starts. */
public final class ToolScreens {
    private ToolScreens() {
    }

    /** The screen that the shell's router starts for the tool titled [titleId]. */
    public static Activity open(int titleId) {
        // The router asks Environment whether the app manages storage, which needs a storage dir.
        ShadowEnvironment.addExternalDir("ext");
        // The user agreement was accepted on an earlier start.
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getRouter().openTool(titleId);
        return start(main);
    }

    /** Starts the activity that [from] asked for last. */
    public static Activity start(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(cls, next).setup().get();
            idle(500);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Material's SnackbarManager is one for the whole run. A message bar that an earlier test left
     * showing stays its current bar, as the main looper is cleared between tests and the bar's
     * timeout with it; a new bar then waits behind it, held only weakly, and a garbage collection
     * meanwhile loses it. This forgets the bars shown before.
     */
    public static void forgetEarlierMessageBars() {
        Object manager = org.robolectric.util.ReflectionHelpers.callStaticMethod(ToolScreens.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager", "getInstance");
        org.robolectric.util.ReflectionHelpers.setField(manager, "currentSnackbar", null);
        org.robolectric.util.ReflectionHelpers.setField(manager, "nextSnackbar", null);
    }

    /** Runs the main looper until [done] holds (up to a minute, for a loaded machine), for work that finishes on background threads. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** A test's steps, which may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs [steps] with a default uncaught-exception handler that records each throw that nothing
     * caught, on any thread (a phone ends the app there), and returns them; the handler before is
     * put back.
     */
    public static java.util.List<Throwable> uncaughtDuring(Steps steps) throws Exception {
        java.util.List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            steps.run();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        return thrown;
    }

    /**
     * Runs the main looper until the coroutines that [owner] launched (its searches and saves) have
     * ended, however they end, so that none of them reports into the next test.
     */
    public static boolean waitForCoroutines(androidx.lifecycle.LifecycleOwner owner) throws InterruptedException {
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner)
                .getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        return waitFor(() -> !job.getChildren().iterator().hasNext());
    }

    /** The shown view whose text is [text], or null. */
    public static View findText(View view, CharSequence text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fails unless [view] is shown with a width and height of its own and, once its scroll view
     * brings it into view, lies whole within its window.
     */
    public static void assertOnScreen(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no room: " + view.getWidth() + "x" + view.getHeight());
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth() || at[1] + view.getHeight() > window.getHeight()) {
            throw new AssertionError(name + " lies outside its window at " + at[0] + "," + at[1]);
        }
    }

    /** Whether [bar] stands in its window's top fifth, as a title bar does over a screen's content. */
    public static boolean standsOnTop(View bar) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        return at[1] < bar.getRootView().getHeight() / 5;
    }

    /** Whether [view] is shown, with room of its own, and none of it is cut off. */
    public static boolean shownWhole(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** The first view of [type] in [view]'s tree, or null. */
    public static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
