package com.Belnofen.WoodenLetter.program.dailyutils.mbti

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

/** D11: on a phone, answering every question with B by tapping its card gives the INFP report. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class MbtiTestActivityTest {
    /** The view stands whole in the window, with room of its own. */
    private fun whole(view: View) = Rect().let { view.isShown && view.height > 0 && view.getGlobalVisibleRect(it) && it.height() == view.height && it.width() == view.width }

    @Test
    fun answeringAllQuestionsShowsTheReport() {
        val activity = ToolScreens.open(R.string.tool_mbti_test)
        org.junit.Assert.assertNotNull(activity.findViewById<android.widget.ImageView>(R.id.btn_top_history).drawable)
        assertTrue(whole(activity.findViewById(R.id.btn_start_test)))
        // Only the home page's buttons show before the test starts.
        assertTrue(listOf(R.id.btn_next_question, R.id.btn_share_report, R.id.btn_clear_history, R.id.btn_unlock_careers).none { activity.findViewById<View>(it).isShown })
        activity.findViewById<View>(R.id.btn_start_test).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The question and both answer cards, each holding its answer's text, and the page's buttons.
        for ((card, text) in listOf(R.id.card_option_a to R.id.tv_option_a_text, R.id.card_option_b to R.id.tv_option_b_text)) {
            val label = activity.findViewById<TextView>(text)
            assertTrue(whole(activity.findViewById(card)) && label.text.isNotEmpty() && label.height > 0 && label.parent.parent === activity.findViewById(card))
        }
        assertTrue(listOf(R.id.tv_question_text, R.id.btn_prev_question, R.id.btn_next_question, R.id.btn_save_progress).all { whole(activity.findViewById(it)) })
        val report = activity.findViewById<View>(R.id.layout_page_report)
        var answered = 0
        while (report.visibility != View.VISIBLE && answered < 200) {
            activity.findViewById<View>(R.id.card_option_b).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            answered++
        }
        assertEquals(MbtiQuestionRepository.INSTANCE.totalCount, answered)
        assertEquals("INFP", activity.findViewById<TextView>(R.id.tv_report_code).text.toString())
        assertTrue(whole(activity.findViewById(R.id.tv_report_code)) && !activity.findViewById<View>(R.id.card_option_b).isShown)
        // The report's 历史报告 opens the history page, which lists this result.
        activity.findViewById<View>(R.id.btn_report_history).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_history_list)
        assertTrue(whole(activity.findViewById(R.id.btn_clear_history)) && list.isShown && list.adapter!!.itemCount == 1)
    }

    @Test
    fun saveProgressKeepsTheShownQuestion() {
        val activity = ToolScreens.open(R.string.tool_mbti_test)
        activity.findViewById<View>(R.id.btn_start_test).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(2) {
            activity.findViewById<View>(R.id.card_option_b).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The third question shows; 保存进度 keeps it for the return.
        activity.findViewById<View>(R.id.btn_save_progress).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = MbtiHistoryManager.getUnfinishedProgress()!!.currentIndex
        // The store outlives the test; the other test starts without saved progress.
        MbtiHistoryManager.clearUnfinishedProgress()
        assertEquals(2, saved)
    }
}
