package com.Belnofen.WoodenLetter.program.dailyutils

import android.os.Looper
import android.provider.Settings
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.CalculatorToolsTest.assertOnScreen
import com.Belnofen.WoodenLetter.routers.OpenTool
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** D20: picked seconds enable the start button, which starts the countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OpenTool.NoAllFilesAccess::class])
class CountdownActivityTest {
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun pickedSecondsStartTheCountdown() {
        val timer = OpenTool.open(R.string.tool_timer) as CountdownActivity
        // On a phone: the three pickers, the start button, back and the sound switch.
        assertOnScreen(timer.binding.hourPicker, timer.binding.minutePicker, timer.binding.secondPicker,
            timer.binding.button, timer.binding.actionButton, timer.binding.backButton)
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
        // Under the test's looper the animations end at once, so the count is already over: the time-out card shows
        // with its button. While counting, the wave with the time and the cancel card (with its
        // label) have their room.
        assertOnScreen(timer.binding.timeOutCard, timer.binding.completeButton)
        timer.setControlsVisible(true)
        assertOnScreen(timer.binding.waveVw, timer.binding.timeForegroundText, timer.binding.cancel)
        assertTrue(OpenTool.texts(timer.binding.cancel).isNotEmpty())
        // The time-out card counts on its own timer until a reset (the first step of 重新计时)
        // stops it; it is stopped here, so that it ticks into no other test.
        timer.resetCountdown()
    }

    @Test
    fun countdownStartsUnderTheAnimatorScaleOfOnePointFive() {
        // Developer options offer 1.5x; one second then drains for 1000 / 1.5 ms.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.5f)
        val timer = OpenTool.open(R.string.tool_timer) as CountdownActivity
        val seconds = timer.binding.secondPicker
        seconds.value = 1
        val field = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        (field.get(seconds) as NumberPicker.OnValueChangeListener).onValueChange(seconds, 0, 1)
        timer.binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(false, timer.binding.button.isEnabled)
        timer.resetCountdown()
    }
}
