package com.Belnofen.WoodenLetter.routers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.Belnofen.WoodenLetter.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Opens a tool the way the shell does: the main screen's router gets the tool's title id, and the
 * screen that it starts is built from the started intent. Storage is the one that a device with
 * all-files access gives.
 */
public final class ToolScreenRunner {
    public final MainActivity main;

    public ToolScreenRunner() {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // The user agreement was accepted on an earlier start.
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Hands the title id to the router and returns the intent of the screen that it starts, if any. */
    public Intent route(int titleId) {
        shadowOf(main).clearNextStartedActivities();
        main.getRouter().openTool(titleId);
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(int titleId) throws ClassNotFoundException {
        Intent intent = route(titleId);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
