package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.os.Looper
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** D6: the focus timer counts down the chosen minutes; stopping resets it to full. */
@RunWith(RobolectricTestRunner::class)
class WhitenoiseMainActivityTest {
    @Test
    fun focusTimerCountsDownTheChosenMinutes() {
        val activity = ToolScreens.open(R.string.tool_x_sleep)
        org.junit.Assert.assertNotNull(activity.findViewById<android.widget.ImageView>(R.id.btn_close_whitenoise).drawable)
        activity.findViewById<View>(R.id.tab_whitenoise_focus).performClick()
        val chip = activity.findViewById<android.widget.TextView>(R.id.chip_focus_45)
        assertEquals("45 分钟", chip.text.toString())
        chip.performClick()
        val timer = activity.findViewById<PomodoroView>(R.id.pomodoro_view)
        assertEquals("45:00", timer.timeText)
        activity.findViewById<View>(R.id.btn_toggle_focus).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(timer.timeText, timer.timeText.startsWith("44:"))
        activity.findViewById<View>(R.id.btn_toggle_focus).performClick()
        assertEquals("45:00", timer.timeText)
    }
}
