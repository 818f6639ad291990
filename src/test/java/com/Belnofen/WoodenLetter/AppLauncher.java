/*
 * Starts the launcher activity and, if it started another activity by explicit component, builds
 * that one from the same intent and uses it as the screen. It then accepts any user agreement
 * dialog, prints the screen's view tree, and saves a screenshot. If the screen has a bottom
 * navigation, it selects each tab in order, printing and saving a screenshot after each. The
 * helper find locates the navigation and the page by type, print writes the texts, and screenshot
 * renders the decor view to a PNG.
 */
package com.Belnofen.WoodenLetter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.navigation.NavigationBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command (README): starts the launcher activity under Robolectric, follows it
 * into the screen that it starts, prints that screen's visible texts and saves a screenshot to
 * target/screenshot.png; on a screen with a bottom navigation it then shows every tab with its
 * page (screenshots target/screenshot-tab-N.png). Not a test: surefire runs it only when asked
 * with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher =
                Class.forName("com.Belnofen.WoodenLetter.LetterActivity").asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume. getNextStartedActivity then
        // returns the intent the launcher started, or null when it started none.
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Launcher " + launcher.getSimpleName() + " started: " + next);
        // Only an intent with an explicit component can be followed. Otherwise the launcher itself
        // stays the screen.
        if (next != null && next.getComponent() != null) {
            Class<? extends Activity> target =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(target, next).setup().get();
        }
        // Runs the tasks posted to the main looper during start, so that a dialog posted there is
        // showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // A first start shows the user agreement over the shell: its texts, then 同意.
        android.app.Dialog agreement = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // getLatestDialog can also return a dialog that was already dismissed, so isShowing is
        // checked too.
        if (agreement != null && agreement.isShowing()) {
            print(agreement.getWindow().getDecorView(), "");
            agreement.findViewById(R.id.positive_btn).performClick();
            // The click's follow-up work, such as building the shell, is posted, so the looper
            // runs again before the screen is printed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(root, "");
        System.out.println("Screenshot: " + screenshot(root, "target/screenshot.png"));
        // A screen with a bottom navigation shows each tab in turn: its title, then its page.
        NavigationBarView tabs = find(root, NavigationBarView.class);
        if (tabs != null) {
            Menu menu = tabs.getMenu();
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
                titles.append(i == 0 ? "" : " | ").append(menu.getItem(i).getTitle());
            }
            System.out.println("Tabs: " + titles);
            for (int i = 0; i < menu.size(); i++) {
                tabs.setSelectedItemId(menu.getItem(i).getItemId());
                // Advancing the clock 500 ms lets the tab switch and its page transition finish
                // before the page is searched and drawn.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                View page = find(root, ViewPager2.class);
                System.out.println("== Tab " + (i + 1) + ": " + menu.getItem(i).getTitle());
                // A screen without a ViewPager2 prints its whole tree instead.
                print(page != null ? page : root, "  ");
                System.out.println("Screenshot: " + screenshot(root, "target/screenshot-tab-" + (i + 1) + ".png"));
            }
        }
    }

    private static String screenshot(View root, String path) throws Exception {
        // createBitmap rejects a zero width or height, so a 0x0 view that was never laid out gets
        // a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Searches depth-first and pre-order, including the start view itself. Returns the first match
     * in child order, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text prints its text and not its content description. An empty TextView
        // falls through to the description check.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so a tab page printed at "  " prints its children at
                // "    ".
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
