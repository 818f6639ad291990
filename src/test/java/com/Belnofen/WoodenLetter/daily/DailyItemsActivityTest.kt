package com.Belnofen.WoodenLetter.daily

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * D1: the checklist opened from the shell lists the items of all days under their dates. Its date
 * strip takes its first and last day from date texts that the code hides (DailyCalendar), so the
 * strip can be neither laid out nor pick a date: the screen is created, started and resumed
 * without a window, and what runs without the strip is tested.
 */
@RunWith(RobolectricTestRunner::class)
class DailyItemsActivityTest {
    private lateinit var store: DailyStatisticsStore
    private val yesterday = addDaysToDate(-1, today())

    private fun settle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    private fun open(pickFor: Int = 0): DailyItemsActivity {
        val intent = ToolScreenRunner().route(R.string.tool_checklist)
        if (pickFor != 0) intent.putExtra("daily_items_widget_pick_id", pickFor).putExtra("daily_items_widget_pick", true)
        return Robolectric.buildActivity(DailyItemsActivity::class.java, intent).create().start().postCreate(null).resume().get()
            .also { settle() }
    }

    private fun rows(activity: DailyItemsActivity) = activity.timeline.adapter.currentList.map { it.type }

    @Before
    fun items() {
        dropStore()
        store = DailyStatisticsStore.getInstance(RuntimeEnvironment.getApplication())
        store.saveItem("t1", "task", "Buy milk", "", null, null)
        store.saveItem("n0", "note", "Diary", "A walk", null, null, noteDate = yesterday)
    }

    /** The store is one per process: each test gets its own, on its own files. */
    @After
    fun dropStore() {
        DailyStatisticsStore.instance?.close()
        DailyStatisticsStore.instance = null
    }

    @Test
    fun checklistListsTheDaysItemsTogglesATaskAndAddsOne() {
        val activity = open()
        assertEquals("待办", activity.timeline.titleText.text.toString())
        assertEquals(listOf("date:${today()}", "item:t1", "date:$yesterday", "item:n0", "footer"), rows(activity))
        // The row's more button of an open task marks it done.
        activity.timeline.secondaryCallback(store.findItem("t1")!!)
        settle()
        assertNotNull(store.findItem("t1")!!.completed)
        activity.timeline.newButton.performClick()
        val editor: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(DailyEditorActivity::class.java.name, editor.component!!.className)
        assertEquals("task", editor.getStringExtra("kind"))
        assertEquals(today(), editor.getStringExtra("date"))
    }

    /** The dashboard's delete reads the item again: a row shown before the task was done elsewhere still deletes it, and a gone one says so. */
    @Test
    fun dashboardDeletesTheStoredItem() {
        val shown = store.findItem("t1")!!
        store.updateItemState(shown, completed = true)
        val main = Robolectric.buildActivity(com.Belnofen.WoodenLetter.MainActivity::class.java).setup().get()
        settle()
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<DailyDashboardFragment>().single()
        repeat(2) {
            dashboard.showItemMenu(shown)
            com.Belnofen.WoodenLetter.ToolScreens.findView(ShadowDialog.getLatestDialog().window!!.decorView, android.widget.ListView::class.java)
                .performItemClick(null, 1, 1)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            assertNull(store.findItem("t1"))
            assertEquals(if (it == 0) null else R.string.dd_conflict, dashboard.vm.messageRes.value)
        }
    }

    @Test
    fun widgetPickListsOnlyNotesAndSendsAnUnpaidUserToMembership() {
        val activity = open(pickFor = 7)
        assertEquals(activity.getString(R.string.note_widget_pick_title), activity.timeline.titleText.text.toString())
        assertEquals(listOf("date:$yesterday", "item:n0", "footer"), rows(activity))
        // A task can't be bound to the note widget: a hint tells so.
        activity.timeline.primaryCallback(store.findItem("t1")!!)
        assertNotNull(ShadowDialog.getLatestDialog() as AlertDialog)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Binding a note is for members: the unpaid user is sent to the membership screen.
        activity.timeline.primaryCallback(store.findItem("n0")!!)
        settle()
        assertEquals(MemberSubActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(activity.pendingWidgetNote)
    }

    /** A task opened for editing shows its stored title and saves the change; one not found yet is read again by retry; a failed save is shown. */
    @Test
    fun taskDialogLoadsSavesAndRetriesTheEditedTask() {
        val activity = open()
        DailyViewHelper.showCreateTaskDialog(activity, "t1")
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        val title = dialog.findViewById<android.widget.EditText>(R.id.task_title)
        assertEquals("Buy milk", title.text.toString())
        title.setText("Buy bread")
        dialog.findViewById<android.view.View>(R.id.task_add).performClick()
        settle()
        assertEquals("Buy bread", store.findItem("t1")!!.title)
        DailyViewHelper.showCreateTaskDialog(activity, "t2")
        settle()
        val retry = ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.task_retry)
        assertEquals(android.view.View.VISIBLE, retry.visibility)
        store.saveItem("t2", "task", "Call mom", "", null, null)
        retry.performClick()
        settle()
        assertEquals("Call mom", ShadowDialog.getLatestDialog().findViewById<android.widget.EditText>(R.id.task_title).text.toString())
        // Changed elsewhere since it was read: the save fails and the dialog says so.
        store.saveItem("t2", "task", "Call dad", "", store.findItem("t2")!!.revision, null)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.task_add).performClick()
        settle()
        assertEquals(activity.getString(R.string.dd_conflict), ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.task_error).text.toString())
    }
}
