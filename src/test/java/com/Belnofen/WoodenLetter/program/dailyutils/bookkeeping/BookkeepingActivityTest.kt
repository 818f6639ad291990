package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** D4: a bill typed on the keypad and saved shows on the home page; the sync sheet opens the deleted bills; the bills page's tools open the annual report. */
@RunWith(RobolectricTestRunner::class)
class BookkeepingActivityTest {
    private fun settle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }
    private fun find(view: View, match: (View) -> Boolean): View? =
        if (match(view)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }

    @Test
    fun savedBillShowsOnTheHomePage() {
        val home = ToolScreens.open(R.string.tool_minimal_bookkeeping)
        home.findViewById<View>(R.id.btn_home_add_record).performClick()
        val add = ToolScreens.started(home)!!
        add.findViewById<View>(R.id.key_4).performClick()
        add.findViewById<View>(R.id.key_2).performClick()
        add.findViewById<View>(R.id.btn_save_record).performClick()
        settle()
        settle()
        // The home page reads the bills when it opens.
        val reopened = Robolectric.buildActivity(BookkeepingActivity::class.java).setup().get()
        settle()
        val shown = texts(reopened.window.decorView)
        assertTrue(add.isFinishing)
        assertTrue(shown.any { it.contains("42") })
        // The cloud-sync sheet's 已删除的账目 opens the deleted bills in a sheet of their own.
        reopened.findViewById<View>(R.id.btn_bookkeeping_sync).performClick()
        settle()
        val sync = ShadowDialog.getLatestDialog() as BottomActionDialog
        val deletedTitle = reopened.getString(R.string.bookkeeping_deleted_title)
        find(sync.window!!.decorView) { it is Button && it.text.toString() == deletedTitle }!!.performClick()
        settle()
        val deleted = ShadowDialog.getLatestDialog() as BottomActionDialog
        assertFalse(sync.isShowing)
        assertTrue(deleted.isShowing)
        assertEquals(deletedTitle, deleted.titleView.text.toString())
        deleted.dismiss()
        reopened.findViewById<View>(R.id.nav_tab_records).performClick()
        settle()
        find(reopened.window.decorView) { it.contentDescription == "账单工具" }!!.performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        find(sheet) { it.hasOnClickListeners() && texts(it).firstOrNull() == "年度报告" }!!.performClick()
        assertEquals(BookkeepingAnnualReportActivity::class.java.name, shadowOf(reopened).nextStartedActivity.component!!.className)
    }
}
