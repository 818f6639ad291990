/*
 * Checks that the current-wallpaper tool, opened through the shell's router, lists wallpaper kinds
 * in a dialog and saves the picked wallpaper to MediaStore as a PNG. The wallpaper comes only from
 * the shadow's static home bitmap, so each test sets it before building ToolScreenRunner. The
 * content resolver's shadow records the insert and keeps the written bytes for the assertions.
 * With no wallpaper, a toast is shown instead and nothing is inserted.
 */
package com.Belnofen.WoodenLetter.routers

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ListView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ToolScreens
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The current wallpaper, exported from the tool's dialog, is saved to the gallery. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperExportTest.Wallpapers::class])
class WallpaperExportTest {
    /**
     * The device's wallpaper service. Robolectric's own ShadowWallpaperManager can't load on
     * SDK 35 (it names android.app.wallpaper.WallpaperDescription, which came with SDK 36).
     */
    @Implements(WallpaperManager::class)
    class Wallpapers {
        /**
         * The field lives in the companion so that the shadow instance Robolectric creates reads
         * what the test set; it outlives a single test, so each test assigns it first.
         */
        companion object {
            var home: Bitmap? = null
        }

        /**
         * Gives null when no bitmap is set, which is how the second test reaches the error path.
         */
        @Implementation
        fun getDrawable(): Drawable? = home?.let { BitmapDrawable(null, it) }
    }

    /**
     * The intent that route returns is ignored here; the router's dialog is found by the first
     * entry of the wallpapers_category array and clicked at position 0 through its parent
     * ListView.
     */
    private fun pickFirstKind(runner: ToolScreenRunner) {
        runner.route(R.string.tool_get_current_wallpaper)
        val kind = runner.main.resources.getTextArray(R.array.wallpapers_category)[0]
        val item = ToolScreens.findText(ShadowDialog.getLatestDialog().window!!.decorView, kind)!!
        (item.parent as ListView).performItemClick(item, 0, 0)
    }

    @Test
    fun homeWallpaperIsSavedToTheGallery() {
        Wallpapers.home = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val runner = ToolScreenRunner()
        // The unresolved MediaStore insert answers <collection>/1; its stream is kept here.
        shadowOf(runner.main.contentResolver).setNextDatabaseIdForInserts(0)
        // The registered stream takes the bytes that the app writes to the URI the insert answers,
        // so the saved image can be read back.
        val png = ByteArrayOutputStream()
        shadowOf(runner.main.contentResolver).registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1"), png)
        pickFirstKind(runner)
        // Taken just after the pick, so the latest dialog at this point is the loading dialog that
        // must close later.
        val loading = ShadowDialog.getLatestDialog()
        val message = runner.main.getString(R.string.message_images_saved, "Pictures/woodbox")
        // The save ends with its saved sheet and the loading dialog closed.
        assertTrue(ToolScreens.waitFor {
            val sheet = ShadowDialog.getLatestDialog()
            !loading.isShowing && sheet is BottomActionDialog && sheet.isShowing && sheet.messageView.text.toString() == message
        })
        // Only the first eight written bytes are compared, against the fixed header given here.
        assertArrayEquals(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10), png.toByteArray().copyOf(8))
        // single() also asserts that the save inserted exactly one row.
        val saved = shadowOf(runner.main.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("wallpaper_\\d+\\.png")))
        // 查看 on a device with no app that views images says so; the tool stays open.
        shadowOf(runner.main.application).checkActivities(true)
        (ShadowDialog.getLatestDialog() as BottomActionDialog).getPositiveButton().performClick()
        // checkActivities(true) makes the positive button find no viewer, so a toast is expected
        // rather than a started activity.
        assertEquals(runner.main.getString(R.string.error_no_program_found_to_open), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun missingWallpaperIsReported() {
        Wallpapers.home = null
        val runner = ToolScreenRunner()
        pickFirstKind(runner)
        assertEquals(runner.main.getString(R.string.get_error), ShadowToast.getTextOfLatestToast())
        // With no wallpaper the save never starts, so the resolver records no insert.
        assertTrue(shadowOf(runner.main.contentResolver).insertStatements.isEmpty())
    }
}
