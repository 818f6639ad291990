package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D7: answering every question shows the personality poster and records it in the history. */
@RunWith(RobolectricTestRunner::class)
class BigWaterLabActivityTest {
    @Test
    fun answeredTestShowsPosterAndHistory() {
        val activity = ToolScreens.open(R.string.tool_big_water_lab)
        activity.findViewById<View>(R.id.btn_start_test).performClick()
        val poster = activity.findViewById<View>(R.id.layout_page_poster)
        var answered = 0
        while (poster.visibility != View.VISIBLE && answered < 100) {
            activity.findViewById<View>(R.id.card_option_a).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            answered++
        }
        assertEquals(BigWaterRepository.totalQuestionsCount, answered)
        val name = activity.findViewById<TextView>(R.id.tv_poster_personality_name).text.toString()
        assertTrue(name.isNotEmpty())
        assertEquals(listOf(name), BigWaterHistoryManager.getHistoryList().map { it.personalityName })
        assertEquals("历史记录", activity.findViewById<TextView>(R.id.tab_history).text.toString())
    }
}
