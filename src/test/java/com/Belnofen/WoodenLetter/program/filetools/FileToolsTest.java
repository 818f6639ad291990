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
}
