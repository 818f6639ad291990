package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolScreens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** D9: the desk clock keeps the screen on and flips to the current hour and minute. */
@RunWith(RobolectricTestRunner::class)
class ScreenTimeActivityTest {
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }

    @Test
    fun clockShowsTheCurrentTime() {
        val activity = ToolScreens.open(R.string.tool_screen_time)
        val now = Calendar.getInstance()
        assertTrue(texts(activity.findViewById(R.id.bit_flip_1)).contains("%02d".format(now[Calendar.HOUR_OF_DAY])))
        assertTrue(texts(activity.findViewById(R.id.bit_flip_2)).contains("%02d".format(now[Calendar.MINUTE])))
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // The style button opens the clock settings dialog.
        activity.findViewById<View>(R.id.style).performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }
}
