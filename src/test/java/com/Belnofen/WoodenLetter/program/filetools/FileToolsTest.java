package com.Belnofen.WoodenLetter.program.filetools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractFragment;
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractMode;
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionActivity;
import com.Belnofen.WoodenLetter.program.filetools.services.FtpService;
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileToolsTest {
    /** Confirms the cleaner's dialog and waits until its storage walk has reported. */
    private static void confirmAndWait(BottomActionDialog dialog, File gone) throws InterruptedException {
        dialog.getPositiveButton().performClick();
        long end = System.currentTimeMillis() + 10000;
        while (gone.exists() && System.currentTimeMillis() < end) Thread.sleep(20);
        Thread.sleep(100);
        ToolScreenRunner.idle();
    }

    @Test
    public void emptyFolderCleanerDeletesEmptyFoldersOnly() throws Exception {
        ToolScreenRunner runner = new ToolScreenRunner();
        File root = Environment.getExternalStorageDirectory();
        File emptyDir = new File(root, "Download/old/empty");
        assertTrue(emptyDir.mkdirs());
        File emptyFile = new File(root, "notes.txt");
        assertTrue(emptyFile.createNewFile());
        runner.route(R.string.tool_empty_dir_clean);
        confirmAndWait((BottomActionDialog) ShadowDialog.getLatestDialog(), emptyDir);
        assertFalse(emptyDir.exists());
        assertTrue(emptyFile.exists());
    }

    @Test
    public void emptyFileCleanerKeepsNomediaAndFilesWithContent() throws Exception {
        ToolScreenRunner runner = new ToolScreenRunner();
        File root = Environment.getExternalStorageDirectory();
        File empty = new File(root, "a/empty.log");
        empty.getParentFile().mkdirs();
        assertTrue(empty.createNewFile());
        File marker = new File(root, "a/.nomedia");
        assertTrue(marker.createNewFile());
        File full = new File(root, "a/full.txt");
        java.nio.file.Files.write(full.toPath(), new byte[]{1});
        runner.route(R.string.tool_empty_file_clean);
        confirmAndWait((BottomActionDialog) ShadowDialog.getLatestDialog(), empty);
        assertFalse(empty.exists());
        assertTrue(marker.exists() && full.exists() && new File(root, "a").exists());
    }

    @Test
    public void apkCleanerDeletesApkFiles() throws Exception {
        ToolScreenRunner runner = new ToolScreenRunner();
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/game.apk");
        apk.getParentFile().mkdirs();
        java.nio.file.Files.write(apk.toPath(), new byte[2048]);
        runner.route(R.string.tool_apk_clean);
        confirmAndWait((BottomActionDialog) ShadowDialog.getLatestDialog(), apk);
        assertFalse(apk.exists());
    }

    @Test
    public void ftpShareSwitchStartsTheServerService() throws Exception {
        FtpShareActivity activity = new ToolScreenRunner().open(R.string.tool_ftp_share);
        activity.binding.switchCompat.setChecked(true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FtpService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pdfToolsAreForMembersOnly() {
        ToolScreenRunner runner = new ToolScreenRunner();
        assertEquals(MemberSubActivity.class.getName(), runner.route(R.string.tool_pdf_to_images).getComponent().getClassName());
        assertEquals(MemberSubActivity.class.getName(), runner.route(R.string.tool_images_to_pdf).getComponent().getClassName());
    }
    @Test
    public void bigFileCleanerListsFilesOf30MegabytesAndMore() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        File big = new File(root, "Movies/film.mp4");
        big.getParentFile().mkdirs();
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(big, "rw")) {
            file.setLength(31457280L);
        }
        java.nio.file.Files.write(new File(root, "small.txt").toPath(), new byte[1024]);
        com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity activity = new ToolScreenRunner().open(R.string.tool_big_file_clean);
        long end = System.currentTimeMillis() + 10000;
        while (activity.adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ToolScreenRunner.idle();
        }
        assertEquals(java.util.Collections.singletonList(big), activity.adapter.items);
    }

    private static String printRowValue(android.app.Activity activity, int row) {
        return ((android.widget.TextView) activity.findViewById(row).findViewById(R.id.print_row_value)).getText().toString();
    }

    /** Taps the first view under root that shows text. */
    private static void clickText(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ToolScreenRunner.idle();
    }

    /** Taps a settings row of the print tool, types the value into its dialog and confirms. */
    private static void setPrintValue(android.app.Activity activity, int row, String value) {
        activity.findViewById(row).performClick();
        ToolScreenRunner.idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.print_input)).setText(value);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ToolScreenRunner.idle();
    }

    @Test
    public void printToolsApplySettingsAndUndoTheLast() throws Exception {
        ToolScreenRunner runner = new ToolScreenRunner();
        android.app.Activity a4 = runner.open(R.string.tool_a4_print);
        android.widget.TextView paper = a4.findViewById(R.id.print_paper).findViewById(R.id.print_row_value);
        assertTrue(paper.getText().toString(), paper.getText().toString().contains(a4.getString(R.string.print_portrait)));
        // Margin 5, then gap 6, each from its settings dialog; 撤销 takes back only the gap.
        String gap = printRowValue(a4, R.id.print_gap);
        setPrintValue(a4, R.id.print_margin, "5");
        String margin = printRowValue(a4, R.id.print_margin);
        setPrintValue(a4, R.id.print_gap, "6");
        assertFalse(gap.equals(printRowValue(a4, R.id.print_gap)));
        android.view.View undo = a4.findViewById(R.id.print_undo);
        assertTrue(undo.isEnabled());
        undo.performClick();
        ToolScreenRunner.idle();
        assertEquals(gap, printRowValue(a4, R.id.print_gap));
        assertEquals(a4.getString(R.string.print_mm, "5"), margin);
        assertEquals(margin, printRowValue(a4, R.id.print_margin));
        // The 多图拼版 tab lays the images out in a grid and clears an earlier error line.
        com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher model =
                ((com.Belnofen.WoodenLetter.program.efficiency.print.PrintViewModel) a4).getModel();
        model.showError("导出失败");
        ToolScreenRunner.idle();
        assertEquals(android.view.View.VISIBLE, a4.findViewById(R.id.print_error).getVisibility());
        clickText(a4.getWindow().getDecorView(), a4.getString(R.string.print_grid));
        assertEquals(android.view.View.VISIBLE, a4.findViewById(R.id.print_grid_card).getVisibility());
        assertEquals(android.view.View.GONE, a4.findViewById(R.id.print_sides_card).getVisibility());
        assertEquals(android.view.View.GONE, a4.findViewById(R.id.print_error).getVisibility());
        // 打印页码 in the paper dialog saves the page numbers and leaves the fit alone.
        a4.findViewById(R.id.print_paper).performClick();
        ToolScreenRunner.idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), a4.getString(R.string.print_numbers));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ToolScreenRunner.idle();
        assertTrue(model.draft().getNumbers());
        assertEquals(a4.getString(R.string.print_contain), printRowValue(a4, R.id.print_fit));
        com.Belnofen.WoodenLetter.program.efficiency.print.LongImagePrintActivity longPrint = runner.open(R.string.tool_long_print);
        assertTrue(longPrint.isLongPrint());
    }

    @Test
    public void networkChangesReachTheHubListeners() throws Exception {
        FtpShareActivity activity = new ToolScreenRunner().open(R.string.tool_ftp_share);
        int[] calls = new int[1];
        app.network.NetworkListener listener = new app.network.NetworkListener() {
            @Override public void onConnectivityChanged() { calls[0]++; }
            @Override public void onWifiApChanged() { }
        };
        app.network.NetworkHub.addListener(listener);
        // The receivers that the hub registers for the two broadcasts.
        new app.network.NetworkStateReceiver(1).onReceive(activity, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        ToolScreenRunner.idle();
        assertEquals(1, calls[0]);
        // A hotspot switched off tells the listeners twice, one switched on once.
        Intent hotspot = new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED");
        new app.network.NetworkStateReceiver(0).onReceive(activity, hotspot.putExtra("wifi_state", 11));
        ToolScreenRunner.idle();
        assertEquals(3, calls[0]);
        new app.network.NetworkStateReceiver(0).onReceive(activity, hotspot.putExtra("wifi_state", 13));
        ToolScreenRunner.idle();
        assertEquals(4, calls[0]);
        app.network.NetworkHub.removeListener(listener);
    }

    @Test
    public void audioExtractionSwitchesBetweenItsModes() throws Exception {
        AudioExtractionActivity activity = new ToolScreenRunner().open(R.string.tool_extract_audio_form_video);
        activity.selectMode(AudioExtractMode.SEGMENTS);
        ToolScreenRunner.idle();
        AudioExtractFragment page = (AudioExtractFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertEquals(AudioExtractMode.SEGMENTS, page.getModel().getState().getValue().getMode());
    }
}
