/*
 * Opens the device tool screens through ToolScreenRunner by their tool string and checks what each
 * one shows. Sensors are faked by registering ShadowSensor instances with the application's
 * SensorManager and pushing events to every registered listener. layOut measures the window at a
 * fixed 1080×1920 so that RecyclerViews bind the view holders the tests click. Shared static state
 * is changed only inside try blocks and put back in finally: the AlertBuilder singleton's mode and
 * target, and AccountSession's stamp. The app manager tests write APK files to external storage
 * and poll until the screen's background work reaches them.
 */
package com.Belnofen.WoodenLetter.program.devicetools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.WindowManager;
import android.widget.TextView;

import app.compat.AlertBuilder;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ToolScreens;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.compass.CompassActivity;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity;
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.DeviceInfoActivity;
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.DisplayTestActivity;
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {
    /**
     * The application's SensorManager; its shadow holds the fake sensors and delivers the events.
     */
    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Each test adds its sensors before opening the tool, so the screen can find them when it
     * registers.
     */
    private static Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors()).addSensor(sensor);
        return sensor;
    }

    private static void send(Sensor sensor, float... values) {
        // Each event carries high accuracy and the current nanoTime stamp, and goes to every
        // listener registered with the manager.
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(System.nanoTime()).build();
        shadowOf(sensors()).sendSensorEventToListeners(event);
    }

    private static void layOut(android.app.Activity activity) {
        layOut(activity.getWindow().getDecorView());
    }

    /**
     * Idles first so pending posts run, then measures exactly 1080×1920 and lays out. Without
     * this, findViewHolderForAdapterPosition can return null for rows that were never bound.
     */
    private static void layOut(android.view.View root) {
        ToolScreenRunner.idle();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The compass, a full-screen page, here on a phone below Android 8 (the notch strategy of that branch). */
    @Test
    public void compassTurnsTheDialToTheHeading() throws Exception {
        // The singleton's mode is saved and set to 25, with target cleared, for this branch;
        // finally restores the mode and clears target again so later tests see the usual state.
        AlertBuilder notch = AlertBuilder.getInstance();
        int sdk = notch.mode;
        notch.mode = 25;
        notch.target = null;
        try {
            Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
            CompassActivity activity = new ToolScreenRunner().open(R.string.tool_compass);
            // An azimuth of 450 gives a heading of 90, so a full turn of 360 is taken off.
            send(orientation, 450f, 0f, 0f);
            assertEquals(90f, activity.compassView.getHeading(), 0.01f);
            // The window must carry FLAG_FULLSCREEN.
            assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        } finally {
            notch.mode = sdk;
            notch.target = null;
        }
    }

    @Test
    public void spiritLevelShowsTheTiltAngles() throws Exception {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        SpiritLevelActivity activity = new ToolScreenRunner().open(R.string.tool_level_measurement);
        // A magnetometer reading is sent first so both sensors have a value when the accelerometer
        // arrives.
        send(magnetometer, 0f, 30f, -30f);
        send(accelerometer, 0f, 0f, 9.81f);
        assertEquals("0°", activity.horizontalText.getText().toString());
        // Gravity is split at 30°: x = 9.81·sin 30 ≈ 4.905 and z = 9.81·cos 30 ≈ 8.496, and
        // atan(4.905 / 8.496) = 30°, the angle the label must show.
        send(accelerometer, 9.81f * (float) Math.sin(Math.toRadians(30)), 0f, 9.81f * (float) Math.cos(Math.toRadians(30)));
        assertEquals("30°", activity.horizontalText.getText().toString());
    }

    @Test
    public void vibratorVibratesForTheChosenSeconds() throws Exception {
        VibratorActivity activity = new ToolScreenRunner().open(R.string.tool_vibrator);
        org.adw.library.widgets.discreteseekbar.DiscreteSeekBar seconds = activity.findViewById(R.id.seek_bar);
        // 3 seconds on the bar must give a 3000 ms vibration, seconds times 1000.
        seconds.setProgress(3);
        activity.findViewById(R.id.vib_bs_btn).performClick();
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());
        assertEquals(3000L, vibrator.getMilliseconds());
    }

    @Test
    public void noiseMeterAsksForTheMicrophoneFirst() throws Exception {
        NoiseActivity activity = new ToolScreenRunner().open(R.string.tool_noise_measurement);
        // Recording must not start on opening, while a dialog is already shown.
        assertEquals(false, activity.recording);
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void metalDetectorShowsTheFieldStrength() throws Exception {
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        MetalDetectActivity activity = new ToolScreenRunner().open(R.string.tool_metal_detect);
        // Each reading (30, 40, 0) has magnitude √(900 + 1600) = 50 µT; after twenty of them, each
        // followed by an idle, the label must read 50 µT.
        for (int i = 0; i < 20; i++) {
            send(magnetometer, 30f, 40f, 0f);
            ToolScreenRunner.idle();
        }
        assertEquals("50 µT", ((TextView) activity.findViewById(R.id.field_strength)).getText().toString());
    }

    @Test
    public void deviceDetailsIsForMembersOnly() {
        // Without a member state, the route leads to MemberSubActivity instead of the tool.
        Intent started = new ToolScreenRunner().route(R.string.tool_device_details);
        assertEquals(MemberSubActivity.class.getName(), started.getComponent().getClassName());
    }

    /** 设备信息 for a member: the rows of the device's snapshot; a tap on a row copies its line, on a test its screen opens. */
    @Test
    public void deviceDetailsShowsTheSnapshotToAMember() throws Exception {
        ToolScreenRunner runner = new ToolScreenRunner();
        // The member state is set here, in the tests alone; a cleared stamp makes the next read compute it again.
        com.Belnofen.WoodenLetter.daily.AccountSession.INSTANCE.loadState();
        java.lang.reflect.Field state = com.Belnofen.WoodenLetter.daily.AccountSession.class.getDeclaredField("currentState");
        state.setAccessible(true);
        // Set with a null receiver, so currentState is static; the cutoff is now plus 86,400,000
        // ms, one day ahead.
        state.set(null, new com.Belnofen.WoodenLetter.daily.MemberCutoff(0L, com.Belnofen.WoodenLetter.daily.MemberType.MEMBER, System.currentTimeMillis() + 86_400_000L));
        java.lang.reflect.Field stamp = com.Belnofen.WoodenLetter.daily.AccountSession.class.getDeclaredField("lastStamp");
        stamp.setAccessible(true);
        try {
            DeviceInfoActivity activity = runner.open(R.string.tool_device_details);
            // The snapshot rows arrive asynchronously, so the test waits until the list is not
            // empty.
            assertTrue(ToolScreens.waitFor(() -> !activity.getItems().isEmpty()));
            android.view.View root = activity.getWindow().getDecorView();
            ((android.view.View) ToolScreens.findText(root, "Model").getParent()).performClick();
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // A row copies as its label, ": " and its value.
            assertEquals("Model: " + android.os.Build.MODEL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            ToolScreens.findText(root, activity.getString(R.string.device_info_display_test)).performClick();
            assertEquals(DisplayTestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            stamp.set(null, null);
        }
    }

    @Test
    public void appManagerListsTheAppsAndDeletesTheChosenApks() throws Exception {
        // A fake installed package with a source path, so the user list has a known entry.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "org.example.notes";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.sourceDir = "/data/app/notes.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        ToolScreenRunner runner = new ToolScreenRunner();
        java.io.File[] apks = {new java.io.File(android.os.Environment.getExternalStorageDirectory(), "a.apk"),
                new java.io.File(android.os.Environment.getExternalStorageDirectory(), "b.apk")};
        // createNewFile must return true, so neither file may exist beforehand.
        for (java.io.File apk : apks) assertTrue(apk.createNewFile());
        AppManagerActivity activity = runner.open(R.string.tool_app_manager);
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s, sleeping 20 ms and idling each time, until packageAdapter holds
        // the two files; the same adapter must be empty once they are deleted.
        while (activity.packageAdapter.getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ToolScreenRunner.idle();
        }
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object app : activity.userAdapter.getData()) names.add(((AppInfo) app).packageName);
        assertTrue(names.toString(), names.contains("org.example.notes"));
        // A plain tap on an app (nothing selected) opens its action sheet.
        layOut(activity);
        // names was filled in adapter order, so its index is the row position in list 0.
        int row = names.indexOf("org.example.notes");
        activity.lists.get(0).findViewHolderForAdapterPosition(row).itemView.performClick();
        com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog sheet =
                (com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(((AppInfo) activity.userAdapter.getData().get(row)).label, sheet.getTitleView().getText().toString());
        // The app's action sheet offers 7 actions.
        assertEquals(7, sheet.getRecyclerView().getAdapter().getItemCount());
        sheet.dismiss();
        // The APK tab: select both files (a long press, then a tap), delete and confirm.
        activity.viewPager.setCurrentItem(3);
        androidx.recyclerview.widget.RecyclerView list = activity.lists.get(3);
        layOut(activity);
        // A long press starts the selection with row 0, and a tap then adds row 1; the tab is laid
        // out again before each holder lookup.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        layOut(activity);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Uninstall on the selection opens an AlertDialog whose positive button confirms the
        // deletion.
        activity.findViewById(R.id.actionUninstall).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        end = System.currentTimeMillis() + 10000;
        // Deletion runs off the main thread, so the test polls for up to 10 s; the last idle lets
        // the adapter drop both rows.
        while ((apks[0].exists() || apks[1].exists()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ToolScreenRunner.idle();
        }
        ToolScreenRunner.idle();
        assertTrue(!apks[0].exists() && !apks[1].exists());
        assertEquals(0, activity.packageAdapter.getItemCount());
    }

    /** An APK on storage whose app is not installed: its size is the file's. */
    @Test
    public void apkInfoTakesItsSizeFromTheFile() throws Exception {
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "reader.apk");
        // 2048 zero bytes; the archive info registered for this path has no size of its own.
        java.nio.file.Files.write(apk.toPath(), new byte[2048]);
        PackageInfo archive = new PackageInfo();
        archive.packageName = "org.example.reader";
        archive.applicationInfo = new ApplicationInfo();
        archive.applicationInfo.packageName = archive.packageName;
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
        model.AppInfo info = com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfoLoader
                .createApkInfo(RuntimeEnvironment.getApplication(), pm, apk.getPath());
        assertEquals(2048L, info.getSize());
    }

    /** 应用信息 of an APK on storage shows the file's MD5. */
    @Test
    public void appInfoShowsTheApksMd5() throws Exception {
        ToolScreenRunner runner = new ToolScreenRunner();
        byte[] content = "WoodenLetter4".getBytes(); // its MD5 starts with a 0
        java.nio.file.Files.write(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "notes.apk").toPath(), content);
        AppManagerActivity activity = runner.open(R.string.tool_app_manager);
        // Waits for packageAdapter to hold exactly one entry.
        assertTrue(ToolScreens.waitFor(() -> activity.packageAdapter.getItemCount() == 1));
        activity.viewPager.setCurrentItem(3);
        layOut(activity);
        activity.lists.get(3).findViewHolderForAdapterPosition(0).itemView.performClick();
        androidx.recyclerview.widget.RecyclerView actions =
                ((com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getRecyclerView();
        // The sheet is laid out from its own root view, since it is not inside the activity's
        // layout.
        layOut(actions.getRootView());
        actions.findContainingItemView(ToolScreens.findText(actions, activity.getString(R.string.app_info))).performClick();
        com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog info =
                (com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<Object> rows = ((app.adapter.SimpleInfoAdapter) info.getRecyclerView().getAdapter()).getData();
        // The info rows fill asynchronously; the single row carries the MD5.
        assertTrue(ToolScreens.waitFor(() -> rows.size() == 1));
        // BigInteger with signum 1 reads the digest as positive, and %032x left-pads to 32 hex
        // digits, so the leading 0 of this content's digest is kept.
        String md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(content)));
        assertEquals(md5, ((app.adapter.ListItem) rows.get(0)).getInfo());
    }
}
