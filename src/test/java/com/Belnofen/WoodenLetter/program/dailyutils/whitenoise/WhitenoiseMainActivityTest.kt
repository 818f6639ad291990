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
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * D6: the focus timer counts down the chosen minutes; stopping resets it to full. On a phone the
 * five tabs sit in one bar over the page they show, the shutdown timer's status goes back to idle
 * when it is cancelled or ends, and a mix saved on the presets page is listed as 自定义组合.
 */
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

    @Test
    fun aVolumeDragSetsTheVolumeOfTheSoundsRunningPlayer() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val activity = ToolScreens.open(R.string.tool_x_sleep) as WhitenoiseMainActivity
        val card = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_sounds_grid).getChildAt(0)
        val sound = activity.soundManager.sounds[0]
        val engine = activity.soundManager.controller.engine
        if (!sound.isPlaying) card.performClick()
        var player: ambient.audio.AmbientPlayer? = null
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor { engine.players[sound.name]?.also { player = it }?.primary != null })
        val bar = card.findViewById<android.widget.SeekBar>(R.id.sb_sound_volume)
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 30, true)
        // The running player takes the new volume; it is not replaced by a new one.
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor { player!!.primary?.let { shadowOf(it).leftVolume } == 0.3f })
        assertTrue(engine.players[sound.name] === player && sound.volume == 0.3f)
        // A second tap stops the sound, so that the shared engine plays into no other test.
        card.performClick()
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor { sound.name !in engine.players })
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun tabsShowTheirPagesAndASavedMixIsNamed() {
        val activity = ToolScreens.open(R.string.tool_x_sleep)
        val window = activity.window.decorView
        val background = activity.findViewById<View>(R.id.wn_background)
        assertTrue(background.width == window.width && background.height == window.height)
        val pages = activity.findViewById<android.view.ViewGroup>(R.id.container_whitenoise_pages)
        // Each tab, in one row above the pages, shows its page with the page's own control.
        mapOf(
            R.id.tab_whitenoise_sounds to R.id.rv_sounds_grid,
            R.id.tab_whitenoise_presets to R.id.btn_save_current_mix,
            R.id.tab_whitenoise_breathing to R.id.btn_toggle_breathing,
            R.id.tab_whitenoise_focus to R.id.btn_toggle_focus,
            R.id.tab_whitenoise_settings to R.id.chip_timer_15,
        ).forEach { (tabId, controlId) ->
            val tab = activity.findViewById<android.widget.TextView>(tabId)
            assertTrue(ToolScreens.fitsWindow(tab) && tab.text.isNotEmpty() && tab.top == activity.findViewById<View>(R.id.tab_whitenoise_sounds).top)
            tab.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val page = pages.getChildAt(0)
            assertTrue(page.height == pages.height && page.findViewById<View>(controlId).let { ToolScreens.fitsWindow(it) })
            val at = IntArray(2).also { tab.getLocationInWindow(it) }
            assertTrue(at[1] + tab.height <= IntArray(2).also { pages.getLocationInWindow(it) }[1])
        }
        // On the settings page 15 分钟 sets the shutdown timer; 取消定时, or the timer's end, puts
        // back the status shown while none is set.
        val status = activity.findViewById<android.widget.TextView>(R.id.tv_timer_status)
        activity.findViewById<View>(R.id.chip_timer_15).performClick()
        assertEquals("已开启 15 分钟定时关机", status.text.toString())
        activity.findViewById<View>(R.id.btn_cancel_timer).performClick()
        assertEquals("到时间后停止所有声音", status.text.toString())
        activity.findViewById<View>(R.id.chip_timer_15).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertEquals("到时间后停止所有声音", status.text.toString())
        activity.findViewById<View>(R.id.tab_whitenoise_presets).performClick()
        activity.findViewById<View>(R.id.btn_save_current_mix).performClick()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_presets_list)
        val deadline = System.currentTimeMillis() + 30000
        var names = emptyList<String>()
        while (System.currentTimeMillis() < deadline && "自定义组合" !in names) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            names = (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_preset_name).text.toString() }
        }
        assertTrue(names.toString(), "自定义组合" in names && "" !in names)
    }
}
