package com.Belnofen.WoodenLetter.program.dailyutils.mbti

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D11: answering every question with B gives the INFP report. */
@RunWith(RobolectricTestRunner::class)
class MbtiTestActivityTest {
    @Test
    fun answeringAllQuestionsShowsTheReport() {
        val activity = ToolScreens.open(R.string.tool_mbti_test)
        org.junit.Assert.assertNotNull(activity.findViewById<android.widget.ImageView>(R.id.btn_top_history).drawable)
        activity.findViewById<View>(R.id.btn_start_test).performClick()
        val report = activity.findViewById<View>(R.id.layout_page_report)
        var answered = 0
        while (report.visibility != View.VISIBLE && answered < 200) {
            activity.findViewById<View>(R.id.card_option_b).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            answered++
        }
        assertEquals(MbtiQuestionRepository.INSTANCE.totalCount, answered)
        assertEquals("INFP", activity.findViewById<TextView>(R.id.tv_report_code).text.toString())
    }
}
