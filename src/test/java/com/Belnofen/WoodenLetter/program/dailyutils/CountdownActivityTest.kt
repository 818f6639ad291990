package com.Belnofen.WoodenLetter.program.dailyutils

import android.os.Looper
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.OpenTool
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** D20: picked seconds enable the start button, which starts the countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OpenTool.NoAllFilesAccess::class])
class CountdownActivityTest {
    @Test
    fun pickedSecondsStartTheCountdown() {
        val timer = OpenTool.open(R.string.tool_timer) as CountdownActivity
        val seconds = timer.binding.secondPicker
        seconds.value = 3
        // A user's scroll notifies the picker's listener; setValue alone does not.
        val field = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        (field.get(seconds) as NumberPicker.OnValueChangeListener).onValueChange(seconds, 0, 3)
        assertTrue(timer.binding.button.isEnabled)
        timer.binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(false, timer.binding.button.isEnabled)
        assertTrue(timer.binding.timeForegroundText.text.toString() in setOf("1", "2", "3"))
    }
}
