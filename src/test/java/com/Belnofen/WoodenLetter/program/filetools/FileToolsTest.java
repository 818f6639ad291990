/*
 * Robolectric tests that open file and print tools through ToolScreenRunner and check what each
 * screen does: cleaners on the shadow external storage, the FTP share switch, member-only PDF
 * routes, the big-file list, the A4 and long-image print flows, the network hub's listeners and
 * the audio extraction pages. Background work is awaited by polling with deadlines and by calling
 * ToolScreenRunner.idle so queued main-thread work runs before each assertion. Some state is
 * static and outlives a test (the hub's listener set, androidx singletons, the made list), so
 * tests remove what they add or reset it by reflection before use.
 */
package com.Belnofen.WoodenLetter.program.filetools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.Belnofen.WoodenLetter.PhoneScreen;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ToolScreens;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.databinding.ItemAudioSegmentBinding;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivityTest;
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
        // The positive button starts the cleaner's walk of storage on another thread, so the
        // caller's result is only known once the watched file disappears.
        dialog.getPositiveButton().performClick();
        // Polls for at most 10 seconds; if the file is never removed the loop just ends and the
        // caller's assertFalse(exists) is what fails.
        long end = System.currentTimeMillis() + 10000;
        while (gone.exists() && System.currentTimeMillis() < end) Thread.sleep(20);
        // The file going away does not mean the walk has reported yet, so a short extra pause
        // gives it time to post its result.
        Thread.sleep(100);
        // Runs the main-thread work the walk posted, so the dialog shows its result before the
        // caller inspects it.
        ToolScreenRunner.idle();
    }

    @Test
    public void emptyFolderCleanerDeletesEmptyFoldersOnly() throws Exception {
        ToolScreenRunner runner = new ToolScreenRunner();
        File root = Environment.getExternalStorageDirectory();
        File emptyDir = new File(root, "Download/old/empty");
        // mkdirs returns true only when it created the folders, so a leftover tree from another
        // run makes this assertion fail.
        assertTrue(emptyDir.mkdirs());
        File emptyFile = new File(root, "notes.txt");
        // A zero-length file at the storage root lets the test show that the empty-folder cleaner
        // leaves empty files alone.
        assertTrue(emptyFile.createNewFile());
        runner.route(R.string.tool_empty_dir_clean);
        // Routing the tool opens its confirmation dialog, which is the most recent dialog and is
        // cast to the app's bottom action dialog.
        confirmAndWait((BottomActionDialog) ShadowDialog.getLatestDialog(), emptyDir);
        assertFalse(emptyDir.exists());
        // Only the folder cleaner ran, so the empty file must still be there.
        assertTrue(emptyFile.exists());
    }

    @Test
    public void emptyFileCleanerKeepsNomediaAndFilesWithContent() throws Exception {
        ToolScreenRunner runner = new ToolScreenRunner();
        File root = Environment.getExternalStorageDirectory();
        File empty = new File(root, "a/empty.log");
        // The return value of mkdirs is not checked; the createNewFile assertion below fails
        // instead if the folder is missing.
        empty.getParentFile().mkdirs();
        assertTrue(empty.createNewFile());
        // A zero-byte .nomedia marker is empty like empty.log but must be kept by the cleaner.
        File marker = new File(root, "a/.nomedia");
        assertTrue(marker.createNewFile());
        File full = new File(root, "a/full.txt");
        // One byte of content is enough to make the file non-empty.
        java.nio.file.Files.write(full.toPath(), new byte[]{1});
        runner.route(R.string.tool_empty_file_clean);
        confirmAndWait((BottomActionDialog) ShadowDialog.getLatestDialog(), empty);
        assertFalse(empty.exists());
        // The folder a must survive as well, because it still holds the marker and full.txt.
        assertTrue(marker.exists() && full.exists() && new File(root, "a").exists());
    }

    @Test
    public void apkCleanerDeletesApkFiles() throws Exception {
        ToolScreenRunner runner = new ToolScreenRunner();
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/game.apk");
        apk.getParentFile().mkdirs();
        // Worked number for the label checked below: 1,115,680 / 1,048,576 ≈ 1.064, giving 1.06MB,
        // whereas a 1,000,000 divisor would give 1.12MB.
        java.nio.file.Files.write(apk.toPath(), new byte[1115680]);
        runner.route(R.string.tool_apk_clean);
        BottomActionDialog dialog = (BottomActionDialog) ShadowDialog.getLatestDialog();
        confirmAndWait(dialog, apk);
        assertFalse(apk.exists());
        // The freed size keeps both decimals: 1,115,680 bytes are 1.06MB.
        java.util.ArrayList<android.view.View> freed = new java.util.ArrayList<>();
        // Searches the dialog's whole view tree for a view whose text contains the freed-size
        // label.
        dialog.getWindow().getDecorView().findViewsWithText(freed, "释放 1.06MB", android.view.View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match proves the label is shown once and with that exact figure.
        assertEquals(1, freed.size());
    }

    @Test
    public void ftpShareSwitchStartsTheServerService() throws Exception {
        FtpShareActivity activity = new ToolScreenRunner().open(R.string.tool_ftp_share);
        // Checking the switch is expected to start the FTP server through its change listener,
        // without any further tap.
        activity.binding.switchCompat.setChecked(true);
        // The shadow application records services started by the app; the next one is the service
        // the switch started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FtpService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pdfToolsAreForMembersOnly() {
        ToolScreenRunner runner = new ToolScreenRunner();
        // For a user without membership, routing either PDF tool yields an intent to the member
        // subscription screen instead of the tool.
        assertEquals(MemberSubActivity.class.getName(), runner.route(R.string.tool_pdf_to_images).getComponent().getClassName());
        assertEquals(MemberSubActivity.class.getName(), runner.route(R.string.tool_images_to_pdf).getComponent().getClassName());
    }
    @Test
    public void bigFileCleanerListsFilesOf30MegabytesAndMore() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Makes sure the storage root exists before a subfolder is made under it.
        root.mkdirs();
        File big = new File(root, "Movies/film.mp4");
        big.getParentFile().mkdirs();
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(big, "rw")) {
            // 31,457,280 is 30 × 1,048,576 bytes, exactly 30 MB, so the file sits on the threshold
            // and checks that the bound is inclusive; setLength sizes it without writing the
            // bytes.
            file.setLength(31457280L);
        }
        // A 1 KB file is far below the threshold and must not be listed.
        java.nio.file.Files.write(new File(root, "small.txt").toPath(), new byte[1024]);
        com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity activity = new ToolScreenRunner().open(R.string.tool_big_file_clean);
        long end = System.currentTimeMillis() + 10000;
        // The adapter stays null until the scan finishes, so the loop idles the main looper while
        // waiting, for at most 10 seconds.
        while (activity.adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ToolScreenRunner.idle();
        }
        // The list must contain the big file and nothing else.
        assertEquals(java.util.Collections.singletonList(big), activity.adapter.items);
    }

    private static String printRowValue(android.app.Activity activity, int row) {
        // Each settings row is a layout with a value text view; this reads that view's text inside
        // the row with the given id.
        return ((android.widget.TextView) activity.findViewById(row).findViewById(R.id.print_row_value)).getText().toString();
    }

    /** Taps the first view under root that shows text. */
    private static void clickText(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText matches views whose text contains the given string, ignoring case, in
        // tree order.
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view shows the text, which fails the test at
        // that step.
        found.get(0).performClick();
        ToolScreenRunner.idle();
    }

    /** Taps a settings row of the print tool, types the value into its dialog and confirms. */
    private static void setPrintValue(android.app.Activity activity, int row, String value) {
        // Tapping the row opens an input dialog, which must be shown before the latest-dialog
        // lookup below.
        activity.findViewById(row).performClick();
        ToolScreenRunner.idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.print_input)).setText(value);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirmed value reach the row's label before the caller reads it.
        ToolScreenRunner.idle();
    }

    /** Waits until the print screen's preview is laid out and shown without an error. */
    private static void waitForPreview(com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher model) throws InterruptedException {
        // The failure message carries the image count, the preview error and the status so a
        // timeout shows why the preview never arrived; the wait ends when work has stopped and a
        // preview with a plan exists.
        assertTrue(model.draft().getImages().size() + " " + model.getPreviewError() + " " + model.getStatusMessage(),
                ToolScreens.waitFor(() -> !model.isWorking() && model.getHasPreview() && model.preview().getPlan() != null));
    }

    /** On a phone, 尺寸's dialog shows its width and height fields and their note, and takes a typed width. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void printCustomSizeTakesTheTypedWidth() throws Exception {
        // The qualifiers give a 393×851 dp xxhdpi phone screen for the layout checks below.
        android.app.Activity a4 = new ToolScreenRunner().open(R.string.tool_a4_print);
        a4.findViewById(R.id.print_dimensions).performClick();
        ToolScreenRunner.idle();
        android.app.Dialog size = ShadowDialog.getLatestDialog();
        android.widget.EditText width = size.findViewById(R.id.print_input);
        // Three levels up from the width field is the group that holds both field layouts; its
        // second child is taken as the height field.
        android.view.ViewGroup fields = (android.view.ViewGroup) width.getParent().getParent().getParent();
        // The width field, the height field and the size note from the dialog are checked together
        // on this phone screen.
        PhoneScreen.assertMeets(width, ((com.google.android.material.textfield.TextInputLayout) fields.getChildAt(1)).getEditText(),
                ToolScreens.findText(size.getWindow().getDecorView(), a4.getString(R.string.print_size_note)));
        width.setText("100");
        ((androidx.appcompat.app.AlertDialog) size).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ToolScreenRunner.idle();
        // A delta of 0 requires the typed 100 to be stored exactly as the page width.
        assertEquals(100.0, ((com.Belnofen.WoodenLetter.program.efficiency.print.PrintViewModel) a4).getModel().draft().getPageWidth(), 0.0);
    }

    /** A picture removed from the print while a job still reads it stays readable to that job. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void printJobStillReadsAPictureRemovedMeanwhile() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The picture is written to the app's cache folder so the cache can read it through a file
        // Uri.
        File picture = new File(app.getCacheDir(), "removed.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // A 60×40 bitmap is enough for a decodable PNG; the quality argument has no effect on
            // PNG output.
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.Belnofen.WoodenLetter.program.efficiency.print.PrintSourceCache cache =
                new com.Belnofen.WoodenLetter.program.efficiency.print.PrintSourceCache(app);
        // The callback passed here does nothing; the test only needs the returned source image.
        app.pdf.layout.SourceImage image = cache.addSource(android.net.Uri.fromFile(picture), () -> { });
        com.Belnofen.WoodenLetter.program.efficiency.print.PrintSession job =
                cache.createSession(java.util.Collections.singletonList(image));
        // Removing by name from the cache must not take the file away from the session already
        // holding it.
        cache.removeSources(java.util.Collections.singletonList(image.name));
        assertTrue(job.getSourceFile(image.name).isFile());
        // The session is closed before the cache that created it.
        job.close();
        cache.close();
    }

    /** A picture added and deleted again before its preview is drawn leaves the print tool idle, not working for ever. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void printIsIdleAfterItsOnlyPictureIsDeleted() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "deleted.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher model =
                new com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher(app);
        // The pick token from startPick is handed back with the result, as the picker flow would.
        model.applyPickedResult(java.util.Collections.singletonList(android.net.Uri.fromFile(picture)), model.startPick(-1, -1));
        // Waits until the picture is part of the print before it is deleted again.
        assertTrue(ToolScreens.waitFor(model::hasContent));
        // Deletes the only picture, possibly while its preview is still being prepared.
        model.deleteItem(0);
        // Idles 25 times 40 ms, about one second, so any preview work started for the deleted
        // picture can run out.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            ToolScreenRunner.idle();
        }
        // If the tool is still working after that, it was left waiting on a preview for a picture
        // that no longer exists.
        assertFalse(model.isWorking());
    }

    /** A 4000×3000 photo fitted into a 190 mm wide slot is read at half size at 150 dpi, not at full size. */
    @Test
    public void printReadsADensePhotoAtAReducedSampling() {
        // A 4000×3000 source with a 4:3 aspect; the remaining arguments are kept as written.
        app.pdf.layout.SourceImage photo = new app.pdf.layout.SourceImage("photo.jpg", 4000, 3000, 1, null, 0);
        // The slot runs from 10 to 200 mm across, 190 mm wide; at 4:3 the photo fills it at 142.5
        // mm tall, which matches the slot's height of 152.5 − 10.
        app.pdf.layout.PagePlacement placement = app.pdf.layout.PdfLayoutUtils.computeFit(photo, new app.pdf.layout.BoundsRect(10, 10, 200, 152.5), 1);
        // At 150 dpi, 190 mm is 190 / 25.4 × 150 ≈ 1122 pixels, far below 4000, so the first tile
        // is expected to be read at a sample size of 2, half the source size.
        assertEquals(2, app.pdf.layout.PdfLayoutUtils.splitIntoTiles(placement, 150).get(0).sampleSize);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void printToolsApplySettingsAndUndoTheLast() throws Exception {
        // androidx keeps its first view-model factory and FileProvider's roots, both with an earlier
        // test's Application and folders, where a phone has one per process: each starts afresh.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        // A null target is used because the field is static; with it cleared, androidx builds a
        // new factory for the current Application.
        factory.set(null, null);
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ToolScreenRunner runner = new ToolScreenRunner();
        // The runner is kept so the long-image print tool can be opened from the same runner
        // later.
        android.app.Activity a4 = runner.open(R.string.tool_a4_print);
        // On a phone the tabs, the sides, the setting rows and the actions each show with room.
        PhoneScreen.assertMeets(ToolScreens.findText(a4.getWindow().getDecorView(), a4.getString(R.string.print_grid)),
                a4.findViewById(R.id.print_front), a4.findViewById(R.id.print_back), a4.findViewById(R.id.print_swap),
                a4.findViewById(R.id.print_add), a4.findViewById(R.id.print_paper).findViewById(R.id.print_row_title),
                a4.findViewById(R.id.print_margin), a4.findViewById(R.id.print_gap), a4.findViewById(R.id.print_dimensions),
                a4.findViewById(R.id.print_edit), a4.findViewById(R.id.print_undo), a4.findViewById(R.id.print_reset),
                a4.findViewById(R.id.print_export), a4.findViewById(R.id.print_share), a4.findViewById(R.id.print_print));
        android.widget.TextView paper = a4.findViewById(R.id.print_paper).findViewById(R.id.print_row_value);
        // The actual paper text is the failure message, so a wrong label shows in the report.
        assertTrue(paper.getText().toString(), paper.getText().toString().contains(a4.getString(R.string.print_portrait)));
        // Margin 5, then gap 6, each from its settings dialog; 撤销 takes back only the gap.
        String gap = printRowValue(a4, R.id.print_gap);
        setPrintValue(a4, R.id.print_margin, "5");
        String margin = printRowValue(a4, R.id.print_margin);
        setPrintValue(a4, R.id.print_gap, "6");
        // Setting 6 must change what the gap row shows, or the undo check below would prove
        // nothing.
        assertFalse(gap.equals(printRowValue(a4, R.id.print_gap)));
        android.view.View undo = a4.findViewById(R.id.print_undo);
        // Edits made through the dialogs enable undo.
        assertTrue(undo.isEnabled());
        undo.performClick();
        ToolScreenRunner.idle();
        // Undo restores only the last edit, the gap, so the gap row shows its original text again.
        assertEquals(gap, printRowValue(a4, R.id.print_gap));
        // The margin row formats the value with the print_mm string, so 5 shows as that string
        // with 5.
        assertEquals(a4.getString(R.string.print_mm, "5"), margin);
        assertEquals(margin, printRowValue(a4, R.id.print_margin));
        // The 多图拼版 tab lays the images out in a grid and clears an earlier error line.
        com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher model =
                ((com.Belnofen.WoodenLetter.program.efficiency.print.PrintViewModel) a4).getModel();
        // A forced error makes the error line visible so the tab switch can be shown to clear it.
        model.showError("导出失败");
        ToolScreenRunner.idle();
        assertEquals(android.view.View.VISIBLE, a4.findViewById(R.id.print_error).getVisibility());
        clickText(a4.getWindow().getDecorView(), a4.getString(R.string.print_grid));
        assertEquals(android.view.View.VISIBLE, a4.findViewById(R.id.print_grid_card).getVisibility());
        // The grid tab replaces the sides card rather than showing both.
        assertEquals(android.view.View.GONE, a4.findViewById(R.id.print_sides_card).getVisibility());
        assertEquals(android.view.View.GONE, a4.findViewById(R.id.print_error).getVisibility());
        // 打印页码 in the paper dialog saves the page numbers and leaves the fit alone.
        a4.findViewById(R.id.print_paper).performClick();
        ToolScreenRunner.idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The numbers option is ticked in the paper dialog, then saved with the positive button.
        clickText(dialog.getWindow().getDecorView(), a4.getString(R.string.print_numbers));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ToolScreenRunner.idle();
        assertTrue(model.draft().getNumbers());
        // The fit row must still show the contain label, proving the paper dialog did not change
        // the fit.
        assertEquals(a4.getString(R.string.print_contain), printRowValue(a4, R.id.print_fit));
        // 添加图片 → 从相册选择: two pictures of the user's own show as thumbnails and are laid out,
        // each whole (完整显示), in the grid's cells.
        shadowOf(a4).clearNextStartedActivities();
        a4.findViewById(R.id.print_add).performClick();
        ToolScreenRunner.idle();
        // Item 0 of the add dialog's list is the gallery choice; performItemClick needs no view
        // here.
        ToolScreens.findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class).performItemClick(null, 0, 0);
        Intent pick = shadowOf(a4).getNextStartedActivityForResult().intent;
        // The gallery choice starts the Matisse picker for a result.
        assertEquals(com.zhihu.matisse.ui.MatisseActivity.class.getName(), pick.getComponent().getClassName());
        java.util.ArrayList<android.net.Uri> pictures = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File picture = new File(a4.getCacheDir(), "picture" + i + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                // The pictures are 60×40 and 100×40 pixels, so they can be told apart by width in
                // the layout.
                android.graphics.Bitmap.createBitmap(60 + 40 * i, 40, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            pictures.add(android.net.Uri.fromFile(picture));
        }
        // Delivers the picker's result with the two file Uris under the key the app reads the
        // selection from.
        shadowOf(a4).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", pictures));
        waitForPreview(model);
        assertEquals(2, model.draft().getImages().size());
        androidx.recyclerview.widget.RecyclerView thumbnails = a4.findViewById(R.id.print_images);
        assertEquals(3, thumbnails.getAdapter().getItemCount()); // the two pictures and +
        // Thumbnail labels count from 1.
        assertEquals("1", ((android.widget.TextView) thumbnails.getChildAt(0).findViewById(R.id.print_thumb_label)).getText().toString());
        assertEquals(android.view.View.GONE, a4.findViewById(R.id.print_error).getVisibility());
        java.util.List<app.pdf.layout.PagePlacement> cells = ((app.pdf.layout.PageEntry) model.preview().getPlan().pages.get(0)).placements;
        assertEquals(2, cells.size());
        // In the default contain fit the first cell uses the whole 60-pixel width of its source.
        assertEquals(60, cells.get(0).source.width(), 1e-6);
        // 铺满裁切 crops each picture to its cell.
        a4.findViewById(R.id.print_fit).performClick();
        ToolScreenRunner.idle();
        // Item 1 of the fit dialog's list is the crop-to-fill mode.
        ToolScreens.findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class).performItemClick(null, 1, 1);
        waitForPreview(model);
        cells = ((app.pdf.layout.PageEntry) model.preview().getPlan().pages.get(0)).placements;
        // The 100-pixel-wide picture is now cropped to fit its cell, so its used width drops below
        // 100.
        assertTrue(cells.get(1).source.width() < 100);
        // The other tabs lay the two pictures out too; 打印 then asks to confirm the job.
        for (int tab : new int[] {R.string.print_sides, R.string.print_custom}) {
            clickText(a4.getWindow().getDecorView(), a4.getString(tab));
            waitForPreview(model);
            assertEquals(android.view.View.GONE, a4.findViewById(R.id.print_error).getVisibility());
        }
        a4.findViewById(R.id.print_print).performClick();
        ToolScreenRunner.idle();
        assertTrue(ToolScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a4.getString(R.string.print_continue)) != null);
        // The confirmation is dismissed without continuing, so no print job starts.
        ShadowDialog.getLatestDialog().dismiss();
        // 导出 runs the job, 取消 stops it; a failed job (an unpaid user's) offers 重试, which lays the
        // pictures out again.
        a4.findViewById(R.id.print_export).performClick();
        // Export first asks for a folder through an activity for result; the reply is a documents
        // tree Uri.
        Intent folder = shadowOf(a4).getNextStartedActivityForResult().intent;
        shadowOf(a4).receiveResult(folder, android.app.Activity.RESULT_OK, new Intent().setData(
                android.net.Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADocuments")));
        android.view.View cancel = a4.findViewById(R.id.print_cancel);
        PhoneScreen.assertMeets(a4.findViewById(R.id.print_progress), a4.findViewById(R.id.print_progress_label), cancel);
        // Cancel is checked just after the click, with no idle, so it hides the button at once.
        cancel.performClick();
        assertEquals(android.view.View.GONE, cancel.getVisibility());
        // For a user who has not paid, the job fails and the retry button is expected to appear.
        assertTrue(ToolScreens.waitFor(() -> a4.findViewById(R.id.print_retry).getVisibility() == android.view.View.VISIBLE));
        a4.findViewById(R.id.print_retry).performClick();
        // Retry lays the pictures out again, and the retry button hides once that preview is
        // ready.
        waitForPreview(model);
        assertEquals(android.view.View.GONE, a4.findViewById(R.id.print_retry).getVisibility());
        com.Belnofen.WoodenLetter.program.efficiency.print.LongImagePrintActivity longPrint = runner.open(R.string.tool_long_print);
        assertTrue(longPrint.isLongPrint());
        PhoneScreen.assertMeets(ToolScreens.findText(longPrint.getWindow().getDecorView(), longPrint.getString(R.string.print_pages)),
                longPrint.findViewById(R.id.print_add), longPrint.findViewById(R.id.print_paper), longPrint.findViewById(R.id.print_edit),
                longPrint.findViewById(R.id.print_reset), longPrint.findViewById(R.id.print_print));
        // uncaughtDuring collects exceptions thrown on any thread while the long-image steps run;
        // the list must be empty.
        assertEquals(java.util.Collections.emptyList(), ToolScreens.uncaughtDuring(() -> longPrintMovesBreaksTurnsAndCrops(longPrint)));
    }

    /**
     * 长图打印 with a 400×3000 picture, cut every 583 rows: break 1, tapped and set to 450, moves there
     * and the later breaks follow (99999 is refused); 第 2 页 opens its page; a quarter turn
     * leaves one page, drawn and counted (第 1 / 1 页); 编辑 → 裁剪 opens the crop screen at once.
     */
    private static void longPrintMovesBreaksTurnsAndCrops(com.Belnofen.WoodenLetter.program.efficiency.print.LongImagePrintActivity longPrint) throws Exception {
        com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher model = longPrint.getModel();
        // Clears earlier started activities so the next one for a result is the picker opened by
        // the add dialog.
        shadowOf(longPrint).clearNextStartedActivities();
        longPrint.findViewById(R.id.print_add).performClick();
        ToolScreenRunner.idle();
        ToolScreens.findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class).performItemClick(null, 0, 0);
        Intent pick = shadowOf(longPrint).getNextStartedActivityForResult().intent;
        File tall = new File(longPrint.getCacheDir(), "tall.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(tall)) {
            android.graphics.Bitmap.createBitmap(400, 3000, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(longPrint).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection",
                new java.util.ArrayList<>(java.util.Collections.singletonList(android.net.Uri.fromFile(tall)))));
        waitForPreview(model);
        // Pages are cut every 583 rows: 0, 583, …, 2915, and the end at 3000, so the last page
        // holds 85 rows.
        assertEquals(java.util.Arrays.asList(0, 583, 1166, 1749, 2332, 2915, 3000), model.preview().getCuts());
        // A tap on break 1 of the long picture opens its dialog.
        android.view.View cuts = longPrint.findViewById(R.id.print_cut_view);
        // The cut view keeps an 8 dp edge; at xxhdpi the density is 3, so the edge is 24 pixels.
        float edge = 8 * longPrint.getResources().getDisplayMetrics().density;
        // Maps picture row 583 into the view: edge + 583 × (height − 2 × edge) / 3000, the y where
        // break 1 is drawn.
        float y = edge + 583f * (cuts.getHeight() - 2 * edge) / 3000;
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // Down then up at the same point, x 20, makes a tap on that break.
            cuts.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 20, y, 0));
        }
        ToolScreenRunner.idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.EditText row = dialog.findViewById(R.id.print_input);
        // The dialog opens with the break's current row.
        assertEquals("583", row.getText().toString());
        // 99999 is tried first and refused, so the dialog stays open; 450 is then accepted and
        // closes it.
        for (String typed : new String[] {"99999", "450"}) {
            row.setText(typed);
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            ToolScreenRunner.idle();
        }
        assertFalse(dialog.isShowing());
        waitForPreview(model);
        // The later breaks keep their 583-row spacing from the new 450: 1033, 1616, 2199, 2782,
        // then the end, six pages.
        assertEquals(java.util.Arrays.asList(0, 450, 1033, 1616, 2199, 2782, 3000), model.preview().getCuts());
        // The first page now takes 450 rows of the picture.
        assertEquals(450, ((app.pdf.layout.PageEntry) model.preview().getPlan().pages.get(0)).placements.get(0).source.height(), 1e-6);
        // On 页面, 第 2 页's thumbnail opens that page.
        clickText(longPrint.getWindow().getDecorView(), longPrint.getString(R.string.print_pages));
        androidx.recyclerview.widget.RecyclerView pages = longPrint.findViewById(R.id.print_page_list);
        // Waits until the page list has at least two thumbnails before tapping the second.
        assertTrue(ToolScreens.waitFor(() -> pages.getChildCount() > 1));
        pages.getChildAt(1).performClick();
        waitForPreview(model);
        // The label counts page 2 of the 6 pages.
        assertEquals(longPrint.getString(R.string.print_page_count, 2, 6),
                ((android.widget.TextView) longPrint.findViewById(R.id.print_page_label)).getText().toString());
        // 编辑 → 旋转: the picture turned a quarter previews, and 导出 can be tapped.
        longPrint.findViewById(R.id.print_edit).performClick();
        ToolScreenRunner.idle();
        // Item 2 of the edit dialog's list is the rotate choice.
        ToolScreens.findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class).performItemClick(null, 2, 2);
        waitForPreview(model);
        // After a quarter turn the 400×3000 picture is 3000 wide.
        assertEquals(3000, model.draft().getImages().get(0).rotatedWidth);
        // The turn leaves one page: it is drawn and the label counts within it.
        assertTrue(model.preview().getPage() != null);
        assertEquals(longPrint.getString(R.string.print_page_count, 1, 1),
                ((android.widget.TextView) longPrint.findViewById(R.id.print_page_label)).getText().toString());
        assertTrue(longPrint.findViewById(R.id.print_export).isEnabled());
        // 编辑 → 裁剪 opens the crop screen at once.
        longPrint.findViewById(R.id.print_edit).performClick();
        ToolScreenRunner.idle();
        // Item 1 of the edit dialog's list is the crop choice.
        ToolScreens.findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class).performItemClick(null, 1, 1);
        // The status message explains a timeout; the crop screen is started for a result, so
        // peeking finds it without taking it off the queue.
        assertTrue(model.getStatusMessage(), ToolScreens.waitFor(() -> shadowOf(longPrint).peekNextStartedActivityForResult() != null));
        Intent crop = shadowOf(longPrint).getNextStartedActivityForResult().intent;
        assertEquals(com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity.class.getName(), crop.getComponent().getClassName());
    }

    @Test
    public void networkChangesReachTheHubListeners() throws Exception {
        FtpShareActivity activity = new ToolScreenRunner().open(R.string.tool_ftp_share);
        // A one-element array lets the anonymous listener change the count.
        int[] calls = new int[1];
        app.network.NetworkListener listener = new app.network.NetworkListener() {
            @Override public void onConnectivityChanged() { calls[0]++; }
            @Override public void onWifiApChanged() { }
        };
        // The hub's listener set is static, so the listener is removed at the end of the test.
        app.network.NetworkHub.addListener(listener);
        // The receivers that the hub registers for the two broadcasts.
        new app.network.NetworkStateReceiver(1).onReceive(activity, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Runs any main-thread work the receiver queued before the count is checked.
        ToolScreenRunner.idle();
        assertEquals(1, calls[0]);
        // A hotspot switched off tells the listeners twice, one switched on once.
        Intent hotspot = new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED");
        new app.network.NetworkStateReceiver(0).onReceive(activity, hotspot.putExtra("wifi_state", 11));
        ToolScreenRunner.idle();
        // The first hotspot state adds two calls, taking the count from 1 to 3.
        assertEquals(3, calls[0]);
        // putExtra replaces wifi_state on the same intent, so this broadcast carries only the new
        // state.
        new app.network.NetworkStateReceiver(0).onReceive(activity, hotspot.putExtra("wifi_state", 13));
        ToolScreenRunner.idle();
        // This state adds one call, from 3 to 4.
        assertEquals(4, calls[0]);
        app.network.NetworkHub.removeListener(listener);
    }

    /** A listener told of a change registers another one from a worker thread. */
    static final class RegisteringListener implements app.network.NetworkListener {
        /**
         * Each instance, including those built by worker threads, is recorded so the test can take
         * all of them out of the hub afterwards.
         */
        static final java.util.List<RegisteringListener> made = new java.util.ArrayList<>();
        /**
         * How many times this listener has been told of a change.
         */
        int told;

        RegisteringListener() { made.add(this); }

        /**
         * A connectivity change takes the same path as a hotspot change.
         */
        @Override public void onConnectivityChanged() { onWifiApChanged(); }

        @Override public void onWifiApChanged() {
            told++;
            // The worker adds a new listener to the hub while the hub is still telling listeners
            // on the calling thread.
            Thread worker = new Thread(() -> app.network.NetworkHub.addListener(new RegisteringListener()));
            worker.start();
            // join waits until the add has finished, so it always happens in the middle of the
            // notification.
            try { worker.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    @Test
    public void hubTellsEveryListenerWhileAnotherThreadAddsOne() {
        RegisteringListener first = new RegisteringListener(), second = new RegisteringListener();
        app.network.NetworkHub.addListener(first);
        app.network.NetworkHub.addListener(second);
        try {
            // Each of the two runs below tells both listeners once, so each count should reach 2.
            new app.network.NetworkNotifyTask(true).run();
            new androidx.emoji2.text.NetworkChangeRunnable(3).run();
            // The count stays 2 only if every listener was told once per run, even while the
            // workers added new ones.
            assertEquals(2, first.told);
            assertEquals(2, second.told);
        } finally {
            // Removes every listener made, including those the workers added during the
            // notifications.
            for (RegisteringListener listener : RegisteringListener.made) app.network.NetworkHub.removeListener(listener);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void audioExtractionSwitchesBetweenItsModes() throws Exception {
        AudioExtractionActivity activity = new ToolScreenRunner().open(R.string.tool_extract_audio_form_video);
        // The 分段提取 tab, tapped on a phone, shows its page with a segment list under the video picker.
        android.view.View tab = ToolScreens.findText(activity.getWindow().getDecorView(), activity.getString(R.string.ae_segments));
        // The toolbar and the segments tab are checked together on this phone screen.
        PhoneScreen.assertMeets(activity.findViewById(R.id.toolbar), tab);
        tab.performClick();
        ToolScreenRunner.idle();
        // The page the tab shows is the fragment manager's primary navigation fragment.
        AudioExtractFragment page = (AudioExtractFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertEquals(AudioExtractMode.SEGMENTS, page.getModel().getState().getValue().getMode());
        android.view.View view = page.requireView();
        PhoneScreen.assertMeets(view.findViewById(R.id.ae_source_count), view.findViewById(R.id.ae_select),
                view.findViewById(R.id.ae_add_segment), view.findViewById(R.id.ae_name), view.findViewById(R.id.ae_start));
        // A video with no audio track is refused, and its line tells why in words.
        android.net.Uri video = android.net.Uri.fromFile(new File(activity.getFilesDir(), "notes.mp4"));
        // Registers only a 320×240 AVC video track for this file with the shadow extractor, so the
        // video has no audio track.
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(activity, video, null),
                android.media.MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[16]);
        page.getModel().addUris(java.util.Collections.singletonList(video));
        android.widget.TextView notice = view.findViewById(R.id.ae_notice);
        // Waits until the notice line is shown, which happens once the added video has been
        // checked.
        assertTrue(ToolScreens.waitFor(() -> notice.isShown()));
        // The notice gives the file name followed by the reason in words.
        assertEquals("notes.mp4：视频中没有音轨", notice.getText().toString());
    }

    /** The 分段提取 page of 提取音频, its tab tapped. */
    private static AudioExtractFragment segmentsPage() throws Exception {
        AudioExtractionActivity activity = new ToolScreenRunner().open(R.string.tool_extract_audio_form_video);
        // The tab is found by its label text and tapped, and the page it opens is returned after
        // idling.
        ToolScreens.findText(activity.getWindow().getDecorView(), activity.getString(R.string.ae_segments)).performClick();
        ToolScreenRunner.idle();
        return (AudioExtractFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    /** 分段提取 for a member: each segment has its row, start and end side by side on a phone; 添加片段 adds one, a row's 移除 removes it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi", shadows = BookkeepingActivityTest.LifetimeMember.class,
            instrumentedPackages = "com.Belnofen.WoodenLetter.activitys.user.util")
    public void audioSegmentRowsAreAddedAndRemoved() throws Exception {
        AudioExtractFragment page = segmentsPage();
        android.widget.LinearLayout rows = page.requireView().findViewById(R.id.ae_segment_rows);
        // A new page starts with one segment row.
        assertEquals(1, rows.getChildCount());
        // The only row cannot be removed, so its remove button is disabled.
        assertFalse(ItemAudioSegmentBinding.bind(rows.getChildAt(0)).aeSegmentRemove.isEnabled());
        page.requireView().findViewById(R.id.ae_add_segment).performClick();
        ToolScreenRunner.idle();
        assertEquals(2, rows.getChildCount());
        ItemAudioSegmentBinding first = ItemAudioSegmentBinding.bind(rows.getChildAt(0));
        // At normal font size the start and end fields sit side by side.
        assertEquals(android.widget.LinearLayout.HORIZONTAL, first.aeTimeRow.getOrientation());
        PhoneScreen.assertMeets(first.aeSegmentRange, first.aeSegmentRemove);
        // Removing the first of two rows leaves only the second.
        first.aeSegmentRemove.performClick();
        ToolScreenRunner.idle();
        assertEquals(1, rows.getChildCount());
        // The remaining segment keeps its id 2, so ids are not renumbered on removal.
        assertEquals(2L, page.getModel().getState().getValue().getSegments().get(0).getId());
        // The title is renumbered from the row's position, so the remaining row reads as segment
        // 1.
        assertEquals("片段 1", ItemAudioSegmentBinding.bind(rows.getChildAt(0)).aeSegmentTitle.getText().toString());
    }

    /** With large fonts a segment row stacks its start and end, each across the row. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void audioSegmentRowStacksForLargeFonts() throws Exception {
        // The font scale is set before the page opens so its rows are laid out with it.
        RuntimeEnvironment.setFontScale(1.35f);
        android.view.ViewGroup rows = segmentsPage().requireView().findViewById(R.id.ae_segment_rows);
        ItemAudioSegmentBinding row = ItemAudioSegmentBinding.bind(rows.getChildAt(0));
        assertEquals(android.widget.LinearLayout.VERTICAL, row.aeTimeRow.getOrientation());
        // The second child of the time row spans the full row width in the stacked layout.
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, row.aeTimeRow.getChildAt(1).getLayoutParams().width);
    }
}
