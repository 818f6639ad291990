package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/**
 * D9: the desk clock keeps the screen on and flips to the current hour and minute; its settings
 * hide the seconds and switch to the verse style. On a phone its option bar shows each button
 * with its label over the clock, the size buttons resize the clock, and 更换主题 opens the themes.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenTimeActivityTest {
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }

    @Test
    fun clockShowsTheCurrentTime() {
        val activity = ToolScreens.open(R.string.tool_screen_time)
        org.junit.Assert.assertNotNull(activity.findViewById<android.widget.ImageView>(R.id.dark_mode).getDrawable())
        val now = Calendar.getInstance()
        assertTrue(texts(activity.findViewById(R.id.bit_flip_1)).contains("%02d".format(now[Calendar.HOUR_OF_DAY])))
        assertTrue(texts(activity.findViewById(R.id.bit_flip_2)).contains("%02d".format(now[Calendar.MINUTE])))
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // The style button opens the clock settings dialog.
        assertTrue(activity.findViewById<android.widget.ImageView>(R.id.style).drawable != null)
        activity.findViewById<View>(R.id.style).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Hiding the seconds hides their card, then sizes it like the hour card a second later.
        dialog.findViewById<CheckBox>(R.id.no_display_seconds_check_box).isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, (activity.findViewById<View>(R.id.bit_flip_3).parent.parent as View).visibility)
        // The third style is the verse clock, whose page takes the day colours.
        val styles = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        styles.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue((activity as ScreenTimeActivity).currentFragment is VerseClockFragment)
        assertTrue(activity.findViewById<View>(R.id.card_view).isShown)
    }

    @Test
    fun twelveHourClockFlipsPastNoonToTheTwelveHourDigit() {
        val zone = TimeZone.getDefault()
        // A zone where it is now 18 o'clock, so the hour flips to 6.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(18 - Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY])))
        try {
            val activity = ToolScreens.open(R.string.tool_screen_time) as ScreenTimeActivity
            activity.findViewById<View>(R.id.style).performClick()
            ShadowDialog.getLatestDialog().findViewById<CheckBox>(R.id.twelve_hour_system_check_box).isChecked = true
            val clock = activity.currentFragment as ValvaRexFragment
            // The clock last ticked an hour ago, so the next tick flips the hour.
            clock.calendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(setOf("06"), texts(clock.bitHour).toSet())
        } finally {
            SettingsStore.getInstance().putBoolean2("twelve_clock_style", false)
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aTapKeepsTheOptionBarFiveSecondsMore() {
        val activity = ToolScreens.open(R.string.tool_screen_time)
        val bar = activity.findViewById<View>(R.id.setting)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.findViewById<View>(R.id.parent).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun optionBarButtonsHaveRoomAndWork() {
        val activity = ToolScreens.open(R.string.tool_screen_time)
        val bar = activity.findViewById<ViewGroup>(R.id.setting)
        mapOf(R.id.back to "返回", R.id.screen_rotation to "旋转屏幕", R.id.size_less to "缩小", R.id.size_plus to "放大",
            R.id.dark_mode to "夜间模式", R.id.style to "时钟设置").forEach { (id, label) ->
            val button = activity.findViewById<View>(id)
            assertTrue(label, ToolScreens.fitsWindow(button) && texts(bar).contains(label) && texts(button.parent as View).contains(label))
        }
        val card = activity.findViewById<View>(R.id.theme_change_card)
        assertTrue(ToolScreens.fitsWindow(card) && texts(card).contains("更换主题"))
        val hour = activity.findViewById<FlipLayout>(R.id.bit_flip_1)
        val size = hour.getFLipTextSize()
        activity.findViewById<View>(R.id.size_plus).performClick()
        assertEquals(size + 5, hour.getFLipTextSize(), 0.01f)
        activity.findViewById<View>(R.id.size_less).performClick()
        assertEquals(size, hour.getFLipTextSize(), 0.01f)
        // The bar hides after five seconds; a tap on the clock brings it back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.GONE, bar.visibility)
        activity.findViewById<View>(R.id.parent).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ToolScreens.fitsWindow(bar) && ToolScreens.fitsWindow(card))
        card.performClick()
        assertEquals(ThemeSelectActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
