/*
 * Robolectric tests of the app's process start and its splash screen. Some tests read what
 * Robolectric's own application already set up before the test began. Others build a fresh
 * WoodApplication, attach the test application as its base context and call onCreate by hand, to
 * check one condition at a time: a placed widget, a stored language, or a widget process name.
 * Tests that change the default uncaught-exception handler or CrashHandler.instance restore both
 * in finally, so later tests see the handler that was installed at start.
 */
package com.Belnofen.WoodenLetter.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.Belnofen.WoodenLetter.CrashHandler;
import com.Belnofen.WoodenLetter.MainActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.WoodApplication;
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager;
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidget;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

/** S1 (the app process start) and S3 (the splash screen that leads to the shell). */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void processStartInstallsCrashHandlerAndShellHooks() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application and runs its onCreate before each test, so the
        // start-up hooks are already in place here.
        assertSame(app, WoodApplication.getInstance());
        assertNotNull(CrashHandler.instance);
        assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler());
        assertNotNull(FavoritesManager.INSTANCE.getSaveListener()); // StartupInitializer ran
    }

    @Test
    public void processStartSchedulesRefreshOfPlacedWidget() throws Exception {
        Application base = RuntimeEnvironment.getApplication();
        // Binds widget id 1 to WeightWidget, so the fresh application finds a placed widget when
        // its onCreate runs.
        shadowOf(AppWidgetManager.getInstance(base)).bindAppWidgetId(1, new ComponentName(base, WeightWidget.class));
        WoodApplication app = new WoodApplication();
        app.attachBaseContext(base);
        app.onCreate();
        ShadowAlarmManager alarms = shadowOf(base.getSystemService(AlarmManager.class));
        // The alarm's PendingIntent is read back through its shadow to get the broadcast intent it
        // would send.
        Intent refresh = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("com.Belnofen.WoodenLetter.action.WEIGHT_WIDGET_REFRESH", refresh.getAction());
        // The widget's first pass goes on on its own thread; the test ends once that thread has done it.
        java.util.concurrent.CountDownLatch refreshed = new java.util.concurrent.CountDownLatch(1);
        com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetUpdater.INSTANCE.runAsync(base, () -> {
            refreshed.countDown();
            // The callback is a Kotlin function type seen from Java, so it has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
        // await returns false when the 60 seconds run out, so a refresh that never ends fails the
        // test instead of hanging it.
        assertTrue(refreshed.await(60, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void chosenLanguageSetsTheAppLocale() {
        Application base = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the language value is stored before attachBaseContext
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(base).edit().putString("language", "fr").commit();
        WoodApplication app = new WoodApplication();
        app.attachBaseContext(base);
        // Only attachBaseContext has run here, so the locale is applied before onCreate.
        assertEquals(Locale.FRENCH, app.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void widgetProcessSkipsInit() {
        Application base = RuntimeEnvironment.getApplication();
        CrashHandler installed = CrashHandler.instance;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            CrashHandler.instance = null;
            // With a process name ending in :widgetProvider, onCreate must skip its setup, so
            // neither CrashHandler.instance nor the default handler changes.
            ShadowApplication.setProcessName(base.getPackageName() + ":widgetProvider");
            WoodApplication app = new WoodApplication();
            app.attachBaseContext(base);
            app.onCreate();
            assertNull(CrashHandler.instance);
            assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            CrashHandler.instance = installed;
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void crashWritesReportAndReachesPreviousHandler() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> passed = new AtomicReference<>();
        try {
            // The recording handler is installed before the CrashHandler is constructed, so it
            // becomes the previous handler that the crash is passed on to.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> passed.set(e));
            Application app = RuntimeEnvironment.getApplication();
            RuntimeException crash = new RuntimeException("boom");
            new CrashHandler(app).uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, passed.get());
            // Exactly one report file, with a name starting "crash-", must exist in the app's
            // external crash folder.
            File[] reports = app.getExternalFilesDir("crash").listFiles();
            assertEquals(1, reports.length);
            assertTrue(reports[0].getName().startsWith("crash-"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void splashShowsLogoThenOpensShell() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.app_logo).getVisibility());
        // Idling runs the work the splash posted to the main looper, which starts MainActivity and
        // finishes the splash.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutLogoHidesIt() {
        // need_logo set to false hides the logo; without the extra the logo shows, as the test
        // above checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("need_logo", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.app_logo).getVisibility());
    }
}
