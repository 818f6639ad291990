package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/** D4: bills typed on the keypad and saved show on the home page, where a tapped bill is edited or deleted; the sync sheet's deleted bills restore it; the bills page's tools open the annual report, whose report is for members and whose year is picked from its bar; a member adds a month's budget. On a phone the bottom tabs show their icons and labels under the page and switch the pages. */
@RunWith(RobolectricTestRunner::class)
class BookkeepingActivityTest {
    // The clock moves on too, so that the lists are laid out once their rows arrive.
    private fun settle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }
    private fun find(view: View, match: (View) -> Boolean): View? =
        if (match(view)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }

    private val keys = mapOf('0' to R.id.key_0, '2' to R.id.key_2, '4' to R.id.key_4, '5' to R.id.key_5, '7' to R.id.key_7)
    private fun type(screen: Activity, amount: String) = amount.forEach { screen.findViewById<View>(keys.getValue(it)).performClick() }
    // The home page reads the bills when it opens.
    private fun homePage() = Robolectric.buildActivity(BookkeepingActivity::class.java).setup().get().also { settle() }
    private fun bill(home: Activity, amount: String) =
        find(home.window.decorView) { it.id == R.id.layout_item_content && texts(it).any { text -> text.endsWith("¥ $amount") } }

    @Test
    fun savedBillShowsOnTheHomePage() {
        val home = ToolScreens.open(R.string.tool_minimal_bookkeeping)
        listOf(R.id.back, R.id.btn_calendar_pick).forEach { org.junit.Assert.assertNotNull(home.findViewById<android.widget.ImageView>(it).drawable) }
        for (amount in listOf("42", "7")) {
            home.findViewById<View>(R.id.btn_home_add_record).performClick()
            val add = ToolScreens.started(home)!!
            // Its category grid shows the categories, five to a row, each row under the one before.
            settle()
            val categories = add.findViewById<RecyclerView>(R.id.rv_category_grid)
            assertTrue(texts(categories.getChildAt(0)).contains("餐饮") && categories.getChildAt(1).left >= categories.getChildAt(0).right && categories.getChildAt(5).top >= categories.getChildAt(0).bottom)
            // The picked category's cell shows its highlight and its check mark.
            val picked = (0 until categories.childCount).map { categories.getChildAt(it) }.first { it.isSelected }
            assertTrue(picked.findViewById<View>(R.id.bk_entry_category_selection).height > 0 && picked.findViewById<ImageView>(R.id.bk_entry_category_check).let { it.isShown && it.drawable != null && it.height > 0 })
            // The keypad shows its labelled keys in rows (7 left of 8), under the amount row and the 支出/收入 switch; 保存 stays on screen with the keypad shown or hidden for the note.
            val (seven, eight) = listOf(R.id.key_7, R.id.key_8).map { add.findViewById<TextView>(it) }
            assertTrue(seven.text.toString() == "7" && eight.text.toString() == "8" && seven.height > 0 && seven.top == eight.top && seven.right <= eight.left)
            assertTrue(texts(add.findViewById(R.id.keypad_view)).containsAll("1234567890.⌫".map { it.toString() }))
            assertEquals(listOf("支出", "收入"), listOf(R.id.btn_type_expense, R.id.btn_type_income).map { add.findViewById<TextView>(it).text.toString() })
            assertTrue(listOf(R.id.layout_amount_clickable, R.id.btn_type_expense, R.id.btn_type_income).all { add.findViewById<View>(it).height > 0 })
            val save = add.findViewById<View>(R.id.btn_save_record)
            fun saveOnScreen() = Rect().let { save.getGlobalVisibleRect(it) && it.height() == save.height && save.height > 0 }
            assertTrue(saveOnScreen())
            add.findViewById<View>(R.id.et_remark_input).requestFocus()
            settle()
            assertTrue(add.findViewById<View>(R.id.bk_entry_keyboard_panel).visibility == View.GONE && saveOnScreen())
            add.findViewById<View>(R.id.layout_amount_clickable).performClick()
            settle()
            assertTrue(add.findViewById<View>(R.id.keypad_view).isShown)
            type(add, amount)
            // 记一笔 shows the typed amount.
            assertEquals(amount, add.findViewById<TextView>(R.id.tv_amount_display).text.toString())
            // The amount and the date sit inside the controls that are tapped to change them.
            assertTrue(add.findViewById<View>(R.id.layout_amount_clickable).findViewById<View>(R.id.tv_amount_display) != null && add.findViewById<View>(R.id.btn_select_date).findViewById<View>(R.id.tv_selected_date) != null)
            add.findViewById<View>(R.id.btn_save_record).performClick()
            settle()
            settle()
            assertTrue(add.isFinishing)
        }
        var reopened = homePage()
        assertTrue(texts(reopened.window.decorView).any { it.contains("42") })
        // A tapped bill opens in the editor: 42 becomes 50, and the 7 is deleted.
        bill(reopened, "42.00")!!.performClick()
        val edit = ToolScreens.started(reopened)!!
        settle()
        // The editor keeps the bill's category id, not its name.
        assertEquals("catering", (edit as BookkeepingEditActivity).model.category.id)
        assertTrue(edit.findViewById<View>(R.id.btn_edit_category).findViewById<View>(R.id.tv_edit_category_val) != null && edit.findViewById<View>(R.id.btn_edit_date).findViewById<View>(R.id.tv_edit_date_val) != null)
        // On a phone-sized window the category, date, amount, keypad, 保存修改 and delete controls each stand whole on screen
        // (the form at its top: setting the loaded note may scroll it to the note's cursor).
        edit.findViewById<View>(R.id.scroll_edit_container).scrollTo(0, 0)
        assertTrue(listOf(R.id.btn_edit_category, R.id.btn_edit_date, R.id.tv_edit_amount_display, R.id.keypad_view, R.id.btn_save_edit, R.id.btn_delete_record)
            .map { edit.findViewById<View>(it) }.all { view -> Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height && view.height > 0 } })
        repeat(2) { edit.findViewById<View>(R.id.key_delete).performClick() }
        type(edit, "50")
        edit.findViewById<View>(R.id.btn_save_edit).performClick()
        settle()
        assertTrue(edit.isFinishing)
        bill(reopened, "7.00")!!.performClick()
        val doomed = ToolScreens.started(reopened)!!
        settle()
        // 分类 opens the category sheet: its rows stand one under another, each at its content's height.
        doomed.findViewById<View>(R.id.btn_edit_category).performClick()
        settle()
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_dialog_common_categories)
        assertTrue(grid.getChildAt((grid.layoutManager as GridLayoutManager).spanCount).top >= grid.getChildAt(0).bottom && grid.getChildAt(0).height < grid.height)
        doomed.findViewById<View>(R.id.btn_delete_record).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(doomed.isFinishing)
        reopened = homePage()
        assertTrue(bill(reopened, "50.00") != null)
        assertEquals(null, bill(reopened, "7.00"))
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
        // The deleted 7 is listed there; restored, it is back on the home page.
        find(deleted.window!!.decorView) { it.tag == "bookkeeping_deleted_select_all" }!!.performClick()
        find(deleted.window!!.decorView) { it is Button && it.text.toString() == reopened.getString(R.string.bookkeeping_deleted_restore, 1) }!!.performClick()
        settle()
        assertFalse(deleted.isShowing)
        assertTrue(bill(reopened, "7.00") != null)
        reopened.findViewById<View>(R.id.nav_tab_records).performClick()
        settle()
        // The 账单 page's card totals its bills: 50 and 7 of expense, no income.
        assertTrue(listOf(listOf("支出", "¥ 57.00"), listOf("收入", "¥ 0.00")).all { card -> find(reopened.window.decorView) { it is ViewGroup && texts(it) == card } != null })
        find(reopened.window.decorView) { it.contentDescription == "账单工具" }!!.performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        find(sheet) { it.hasOnClickListeners() && texts(it).firstOrNull() == "年度报告" }!!.performClick()
        val report = ToolScreens.started(reopened)!!
        assertTrue(report is BookkeepingAnnualReportActivity)
        // 生成报告 is for members: a user who is not one gets the member dialog with its reason.
        settle()
        find(report.window.decorView) { it.tag == "bk_annual_generate" }!!.performClick()
        settle()
        val member = ShadowDialog.getLatestDialog()
        assertTrue(member.isShowing)
        assertTrue(texts(member.window!!.decorView).contains(report.getString(R.string.bkp_member_message)))
        // The bar's year item: the year picked in its dialog shows in the bar and is the report's year.
        member.dismiss()
        report as BookkeepingAnnualReportActivity
        val year = report.year
        find(report.window.decorView) { it is TextView && it.text.toString() == report.getString(R.string.bkp_year, year) }!!.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        (find(picker) { it.tag == "bk_annual_year_value" } as android.widget.NumberPicker).value = year - 1
        find(picker) { it is Button && it.text.toString() == report.getString(android.R.string.ok) }!!.performClick()
        settle()
        assertEquals(year - 1, report.year)
        assertEquals(report.getString(R.string.bkp_year, year - 1), report.page.toolbar.menu.getItem(0).title.toString())
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun bottomTabsShowTheirLabelsAndSwitchPages() {
        val home = ToolScreens.open(R.string.tool_minimal_bookkeeping)
        val pages = home.findViewById<ViewGroup>(R.id.container_pages)
        val pagesBottom = IntArray(2).also { pages.getLocationInWindow(it) }[1] + pages.height
        assertTrue(ToolScreens.fitsWindow(home.findViewById(R.id.btn_home_add_record)))
        mapOf(
            Triple(R.id.nav_tab_home, R.id.iv_nav_home, "首页") to R.id.tv_today_expense_amount,
            Triple(R.id.nav_tab_records, R.id.iv_nav_records, "账单") to null,
            Triple(R.id.nav_tab_stats, R.id.iv_nav_stats, "统计") to R.id.btn_stats_budget,
        ).forEach { (tab, shown) ->
            val button = home.findViewById<View>(tab.first)
            assertTrue(tab.third, ToolScreens.fitsWindow(button) && button.findViewById<ImageView>(tab.second).drawable != null && texts(button).contains(tab.third))
            assertTrue(IntArray(2).also { button.getLocationInWindow(it) }[1] >= pagesBottom)
            button.performClick()
            settle()
            assertTrue(button.isSelected && pages.getChildAt(0).height == pages.height)
            shown?.let { assertTrue(ToolScreens.fitsWindow(home.findViewById(it))) }
        }
    }

    /** The account of a lifetime member; the membership check (MembershipGate) reads it as the app does. */
    @Implements(className = "com.Belnofen.WoodenLetter.activitys.user.util.AccountCache")
    class LifetimeMember {
        @Implementation
        fun hasAccountStatus() = true

        @Implementation
        fun isStatusActive() = true
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi", shadows = [LifetimeMember::class], instrumentedPackages = ["com.Belnofen.WoodenLetter.activitys.user.util"])
    fun memberAddsAMonthsBudget() {
        val home = ToolScreens.open(R.string.tool_minimal_bookkeeping)
        home.findViewById<View>(R.id.nav_tab_stats).performClick()
        settle()
        home.findViewById<View>(R.id.btn_stats_budget).performClick()
        val budget = ToolScreens.started(home) as BookkeepingBudgetActivity
        settle()
        // The title bar stands on top, 新建预算 under the month's budgets.
        val add = budget.window.decorView.findViewWithTag<View>("bk_budget_add")
        assertTrue(ToolScreens.fitsWindow(budget.findViewById(R.id.bkp_toolbar)) && ToolScreens.fitsWindow(add))
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.standsOnTop(budget.findViewById(R.id.bkp_toolbar)))
        add.performClick()
        settle()
        val editor = ShadowDialog.getLatestDialog().window!!.decorView
        editor.findViewWithTag<TextView>("bk_budget_amount").setText("500")
        editor.findViewWithTag<View>("bk_budget_save").performClick()
        settle()
        assertTrue(texts(budget.findViewById(R.id.bkp_body)).contains("预算 ¥ 500.00"))
    }
}
