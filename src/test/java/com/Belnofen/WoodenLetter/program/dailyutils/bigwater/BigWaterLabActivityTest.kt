/*
 * Robolectric test on a phone-sized window (393 by 851 dp, xxhdpi) that opens the lab, starts the
 * test and checks that key controls stand fully visible. It then taps option A on each question
 * until the poster shows, capped at 100 taps, and expects the tap count to equal
 * BigWaterRepository.totalQuestionsCount. The poster's personality name must match the single
 * history entry, after which the calculator and history tabs are opened and checked in turn. The
 * whole helper makes every visibility check, and idling the main looper after each click lets the
 * screen update before asserting.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

import android.graphics.Rect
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
import org.robolectric.annotation.Config

/** D7: on a phone, answering every question by tapping a card shows the personality poster and records it in the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class BigWaterLabActivityTest {
    /** The view stands whole in the window, with room of its own. */
    private fun whole(view: View) = Rect().let { view.isShown && view.height > 0 && view.getGlobalVisibleRect(it) && it.height() == view.height && it.width() == view.width }

    @Test
    fun answeredTestShowsPosterAndHistory() {
        val activity = ToolScreens.open(R.string.tool_big_water_lab)
        // Before the test starts, the top icon, the start button and all three tabs must each be
        // fully on screen.
        assertTrue(listOf(R.id.btn_top_water_icon, R.id.btn_start_test, R.id.tab_test, R.id.tab_calculator, R.id.tab_history).all { whole(activity.findViewById(it)) })
        activity.findViewById<View>(R.id.btn_start_test).performClick()
        // Idling the main looper runs the click's posted work so the question page is in place
        // before it is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        // The question with its badge and progress, and the four option cards, each holding its option's text.
        assertTrue(listOf(R.id.tv_question_badge, R.id.tv_question_progress, R.id.tv_question_text, R.id.btn_prev_question).all { whole(activity.findViewById(it)) })
        // Pairs each option card with its text view; each label must be a direct child of its own
        // card, not just somewhere on the page.
        for ((card, text) in listOf(R.id.card_option_a to R.id.tv_option_a_text, R.id.card_option_b to R.id.tv_option_b_text,
            R.id.card_option_c to R.id.tv_option_c_text, R.id.card_option_d to R.id.tv_option_d_text)) {
            val label = activity.findViewById<TextView>(text)
            assertTrue(whole(activity.findViewById(card)) && label.text.isNotEmpty() && label.parent === activity.findViewById(card))
        }
        val poster = activity.findViewById<View>(R.id.layout_page_poster)
        var answered = 0
        // The 100 cap ends the loop if the poster never shows, so the count assertion then fails
        // instead of the test hanging.
        while (poster.visibility != View.VISIBLE && answered < 100) {
            activity.findViewById<View>(R.id.card_option_a).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            answered++
        }
        // Exactly one tap per question: an extra tap or a poster shown early would change the
        // count.
        assertEquals(BigWaterRepository.totalQuestionsCount, answered)
        val name = activity.findViewById<TextView>(R.id.tv_poster_personality_name).text.toString()
        assertTrue(name.isNotEmpty() && whole(activity.findViewById(R.id.tv_poster_personality_name)))
        // The history must equal a list of just this name, so any other entry, old or new, fails
        // the check.
        assertEquals(listOf(name), BigWaterHistoryManager.getHistoryList().map { it.personalityName })
        assertEquals("历史记录", activity.findViewById<TextView>(R.id.tab_history).text.toString())
        // The calculator tab shows the savings of its default figures.
        activity.findViewById<View>(R.id.tab_calculator).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(listOf(R.id.et_daily_drink, R.id.tv_daily_saved, R.id.tv_monthly_saved, R.id.tv_equivalence_text).all { whole(activity.findViewById(it)) })
        // Commas become dots so that a locale writing decimals with a comma still compares equal
        // to 16.00.
        assertEquals("16.00", activity.findViewById<TextView>(R.id.tv_daily_saved).text.toString().replace(',', '.'))
        // The history tab lists the result.
        activity.findViewById<View>(R.id.tab_history).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_history_list)
        // One adapter item, matching the single history entry checked above.
        assertTrue(whole(activity.findViewById(R.id.btn_clear_history)) && list.isShown && list.adapter!!.itemCount == 1)
    }
}
