package com.Belnofen.WoodenLetter.daily

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.Belnofen.WoodenLetter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * D3: the habits page lists the habits; the editor's weekday boxes stand Monday to Sunday; an
 * edited habit keeps the picked icon and the typed name and shows on the open page; a confirmed
 * delete archives the habit from today on; the statistics page shows the month's counts and the
 * selected day's tasks, and its habit chip narrows the counts to a picked habit; on a phone it
 * shows the month with its arrows, and 上个月 steps back a month.
 */
@RunWith(RobolectricTestRunner::class)
class DailyHabitsActivityTest {
    private fun settle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The store is one per process: each test opens its own, on its own files, before a screen's
     * view model (whose factory may keep an earlier test's application) opens another test's.
     */
    @Before
    fun openStore() {
        dropStore()
        DailyStatisticsStore.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun dropStore() {
        DailyStatisticsStore.instance?.close()
        DailyStatisticsStore.instance = null
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun statisticsPageShowsTheMonthAndStepsBackAMonth() {
        val statistics = Robolectric.buildActivity(DailyStatisticsActivity::class.java).setup().get()
        settle()
        val page = statistics.window.decorView
        val format = WidgetFactory(statistics)
        val month = statistics.findViewById<android.widget.TextView>(R.id.month)
        val previous = statistics.findViewById<android.view.View>(R.id.previous)
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(statistics.findViewById(R.id.back), statistics.findViewById(R.id.filter), previous, month,
            statistics.findViewById(R.id.next), statistics.findViewById(R.id.streak_inline), statistics.findViewById(R.id.completion_inline))
        val today = DailyDates.today()
        assertEquals(format.formatDate(DailyDates.month(0, today), "yMMMM"), month.text.toString())
        val day = { date: String -> findView(page) { it.contentDescription?.startsWith(format.formatDate(date, "yMMMd") + ",") == true }!! }
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(day(today))
        previous.performClick()
        settle()
        // The month before: its title, and its calendar's days on the screen.
        val before = DailyDates.month(-1, today)
        assertEquals(format.formatDate(before, "yMMMM"), month.text.toString())
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(day(before))
    }

    @Test
    fun editedHabitIsSavedAndDeletedHabitIsArchived() {
        val activity = Robolectric.buildActivity(DailyHabitsActivity::class.java).setup().get()
        settle()
        val habits = activity.vm.snapshotState.value!!.habits
        assertTrue(habits.size > 1)
        activity.openEditHabit(habits[1])
        settle()
        val editor = activity.supportFragmentManager.findFragmentByTag("daily-create-habit") as DailyHabitEditDialog
        val form = editor.binding!!
        val boxes = (form.dayMon.parent as android.view.ViewGroup).let { row ->
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<android.widget.CheckBox>()
        }
        assertEquals(activity.resources.getStringArray(R.array.dd_schedule_day_names).toList(), boxes.map { it.text.toString() })
        form.packDefault.performClick()
        settle()
        val picked = editor.iconBindings.keys.first { it != editor.viewModel.state.value!!.icon }
        editor.iconBindings[picked]!!.root.performClick()
        form.habitName.setText("晨读")
        form.habitDone.performClick()
        settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("daily-create-habit"))
        // The open page lists the saved habit.
        assertEquals("晨读", activity.habitsAdapter.currentList.first { it.id == habits[1].id }.name)
        activity.confirmDeleteHabit(habits[0])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The page reads the habits when it opens.
        val reopened = Robolectric.buildActivity(DailyHabitsActivity::class.java).setup().get()
        settle()
        val after = reopened.vm.snapshotState.value!!.habits.associateBy { it.id }
        assertEquals(listOf(DailyDates.today(), null, null), habits.map { after[it.id]?.archivedDate })
        assertEquals("晨读" to picked, after[habits[1].id]!!.let { it.name to it.icon })

        // Statistics: today's cell counts the habit done today, and the day lists today's task.
        val store = DailyStatisticsStore.getInstance(reopened)
        val today = DailyDates.today()
        val day = store.loadDay(today)
        val row = day.rows.first { it.habit.id == habits[1].id }
        store.applyHabitDayChanges(listOf(DailyDayChange(row.habit.id, today, false, true, row.revision, row.habit.revision)))
        store.saveItem("stats-task", "task", "周报", "交周报", null, today)
        val statistics = Robolectric.buildActivity(DailyStatisticsActivity::class.java).setup().get()
        settle()
        val page = statistics.window.decorView
        val cell = findView(page) { it.contentDescription?.startsWith(WidgetFactory(statistics).formatDate(today, "yMMMd") + ",") == true }!!
        assertEquals(statistics.getString(R.string.dd_progress, 1, day.rows.size), cell.contentDescription.toString().substringAfterLast(", "))
        // The calendar's weekday header and week rows stand one below another.
        val weeks = page.findViewById<android.view.ViewGroup>(R.id.calendar)
        assertTrue(weeks.getChildAt(1).top >= weeks.getChildAt(0).bottom && weeks.getChildAt(2).top >= weeks.getChildAt(1).bottom)
        val taskRow = { findView(page) { it is android.widget.TextView && it.isShown && it.text.toString() == "交周报" } }
        assertTrue(taskRow() != null)
        // Another day of the month has no tasks; tapping today again brings its task back.
        val other = DailyDates.addDays(if (today.endsWith("-01")) 1 else -1, today)
        findView(page) { it.contentDescription?.startsWith(WidgetFactory(statistics).formatDate(other, "yMMMd") + ",") == true }!!.performClick()
        settle()
        assertNull(taskRow())
        cell.performClick()
        settle()
        assertTrue(taskRow() != null)

        // The habit chip opens the chooser: all habits, each active habit and the archived heading.
        val all = statistics.getString(R.string.dd_filter_all)
        val chip = { findView(page) { it is android.widget.TextView && it.isShown && it.id == R.id.filter } as android.widget.TextView }
        val todayCount = { findView(page) { it.contentDescription?.startsWith(WidgetFactory(statistics).formatDate(today, "yMMMd") + ",") == true }!!.contentDescription.toString().substringAfterLast(", ") }
        val pick = { title: String ->
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            val rows = (0 until list.adapter.count).map { (list.adapter.getItem(it) as Row).title }
            list.performItemClick(null, rows.indexOf(title), 0)
            settle()
            rows
        }
        assertEquals(all, chip().text.toString())
        chip().performClick()
        settle()
        // The chooser's rows stand one below another.
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { assertTrue(it.getChildAt(1).top >= it.getChildAt(0).bottom && it.getChildAt(0).height < it.height) }
        val active = after.values.filter { it.active }.sortedBy { it.position }.map { WidgetFactory(statistics).getItemLabel(it) }
        // Picking a habit shows it on the chip and counts only that habit.
        assertEquals(listOf(all) + active + statistics.getString(R.string.dd_archived), pick("晨读"))
        assertEquals("晨读", chip().text.toString())
        assertEquals(statistics.getString(R.string.dd_progress, 1, 1), todayCount())
        // The archived heading lists all habits and the archived habit; all habits brings back every habit.
        chip().performClick()
        pick(statistics.getString(R.string.dd_archived))
        assertEquals(listOf(all, WidgetFactory(statistics).getItemLabel(after.getValue(habits[0].id))), pick(all))
        assertEquals(all, chip().text.toString())
        assertEquals(statistics.getString(R.string.dd_progress, 1, day.rows.size), todayCount())
    }

    @Test
    fun deletingAHabitDoneTodayKeepsTodayWhenAsked() {
        val activity = Robolectric.buildActivity(DailyHabitsActivity::class.java).setup().get()
        settle()
        val habit = activity.vm.snapshotState.value!!.habits[0]
        val store = DailyStatisticsStore.getInstance(activity)
        val today = DailyDates.today()
        val row = store.loadDay(today).rows.first { it.habit.id == habit.id }
        store.applyHabitDayChanges(listOf(DailyDayChange(habit.id, today, false, true, row.revision, row.habit.revision)))
        activity.openEditHabit(habit)
        settle()
        val editor = activity.supportFragmentManager.findFragmentByTag("daily-create-habit") as DailyHabitEditDialog
        editor.binding!!.habitDelete.performClick()
        settle()
        // The editor asks whether today's completion stays; 保留 answers yes.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.dd_archive_keep), ask.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("daily-create-habit"))
        assertEquals(today, DailyStatisticsStore.queryHabits(store.readableDatabase).first { it.id == habit.id }.archivedDate)
        assertTrue(store.loadDay(today).rows.any { it.habit.id == habit.id && it.done })
    }

    @Test
    fun backOnAChangedHabitAsksThenSavesOrLeaves() {
        val store = DailyStatisticsStore.getInstance(RuntimeEnvironment.getApplication())
        val habit = DailyStatisticsStore.queryHabits(store.readableDatabase).first()
        val nameNow = { DailyStatisticsStore.queryHabits(store.readableDatabase).first { it.id == habit.id }.name }
        val open = {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), DailyHabitEditorActivity::class.java).putExtra("id", habit.id)
            Robolectric.buildActivity(DailyHabitEditorActivity::class.java, intent).setup().get().also { settle() }
        }
        // An unchanged habit closes at once.
        var editor = open()
        editor.onBackPressed()
        assertTrue(editor.isFinishing)
        // A changed one asks: 放弃 leaves it as it was, 保存 saves the new name; both close the editor.
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
            editor = open()
            editor.nameInput.text = "晨跑"
            editor.onBackPressed()
            val ask = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(false, editor.isFinishing)
            assertEquals(editor.getString(if (button == DialogInterface.BUTTON_POSITIVE) R.string.dd_save else R.string.dd_discard), ask.getButton(button).text.toString())
            ask.getButton(button).performClick()
            settle()
            assertTrue(editor.isFinishing)
            assertEquals(if (button == DialogInterface.BUTTON_POSITIVE) "晨跑" else habit.name, nameNow())
        }
    }

    private fun findView(view: android.view.View, match: (android.view.View) -> Boolean): android.view.View? {
        if (match(view)) return view
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { i -> findView(view.getChildAt(i), match)?.let { return it } }
        return null
    }
}
