package com.Belnofen.WoodenLetter.program.dailyutils.selfielight

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.SeekBar
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolScreens
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * D10: the colour slider fills the screen with its hue and the brightness slider sets the
 * window's. On a phone the sliders, colour dots and capture buttons lie on screen under the
 * preview, and the arrow folds the sliders away.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieLightActivityTest {
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun slidersSetFillColourAndBrightness() {
        val activity = ToolScreens.open(R.string.tool_selfie_light)
        val preview = activity.findViewById<View>(R.id.preview_card)
        val previewBottom = IntArray(2).also { preview.getLocationInWindow(it) }[1] + preview.height
        listOf(R.id.seekbar_brightness, R.id.seekbar_color, R.id.btn_capture, R.id.btn_capture_timer, R.id.display_view).forEach {
            val control = activity.findViewById<View>(it)
            val at = IntArray(2).also { xy -> control.getLocationInWindow(xy) }
            assertTrue(ToolScreens.fitsWindow(preview) && ToolScreens.fitsWindow(control) && at[1] >= previewBottom)
        }
        // A colour dot fills the screen with its colour.
        val dots = activity.findViewById<android.view.ViewGroup>(R.id.layout_color_picker)
        val warm = dots.getChildAt(1) as cn.lanrofen.view.CircleImageView
        assertTrue(ToolScreens.fitsWindow(warm))
        warm.performClick()
        assertEquals(warm.fillColor, (activity.findViewById<View>(R.id.root_layout).background as ColorDrawable).color)
        // The back, timer, camera and show/hide buttons show an icon, so they have a size to tap.
        listOf(R.id.btn_back, R.id.btn_capture_timer, R.id.btn_switch_camera, R.id.display_view).forEach { org.junit.Assert.assertNotNull(activity.findViewById<android.widget.ImageView>(it).drawable) }
        val hue = activity.findViewById<SeekBar>(R.id.seekbar_color)
        shadowOf(hue).onSeekBarChangeListener.onProgressChanged(hue, 120, true)
        val green = Color.HSVToColor(floatArrayOf(120f, 0.75f, 1f))
        assertEquals(green, (activity.findViewById<View>(R.id.root_layout).background as ColorDrawable).color)
        assertEquals(green, SettingsStore.getInstance().preferences.getInt("key_selfie_light_bg_color", 0))

        val brightness = activity.findViewById<SeekBar>(R.id.seekbar_brightness)
        shadowOf(brightness).onSeekBarChangeListener.onProgressChanged(brightness, 30, true)
        assertEquals(0.3f, activity.window.attributes.screenBrightness, 0.001f)
        // The arrow folds the sliders away and leaves the capture row.
        activity.findViewById<View>(R.id.display_view).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.control_layout).visibility)
        assertTrue(ToolScreens.fitsWindow(activity.findViewById(R.id.btn_capture)))
    }
}
