package com.Belnofen.WoodenLetter.program.dailyutils.selfielight

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.SeekBar
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolScreens
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D10: the colour slider fills the screen with its hue and the brightness slider sets the window's. */
@RunWith(RobolectricTestRunner::class)
class SelfieLightActivityTest {
    @Test
    fun slidersSetFillColourAndBrightness() {
        val activity = ToolScreens.open(R.string.tool_selfie_light)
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
    }
}
