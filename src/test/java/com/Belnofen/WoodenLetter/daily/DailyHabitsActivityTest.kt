package com.Belnofen.WoodenLetter.daily

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * D3: the habits page lists the habits; an edited habit keeps the picked icon and the typed name;
 * a confirmed delete archives the habit from today on.
 */
@RunWith(RobolectricTestRunner::class)
class DailyHabitsActivityTest {
    private fun settle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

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
        form.packDefault.performClick()
        settle()
        val picked = editor.iconBindings.keys.first { it != editor.viewModel.state.value!!.icon }
        editor.iconBindings[picked]!!.root.performClick()
        form.habitName.setText("晨读")
        form.habitDone.performClick()
        settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("daily-create-habit"))
        activity.confirmDeleteHabit(habits[0])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The page reads the habits when it opens.
        val reopened = Robolectric.buildActivity(DailyHabitsActivity::class.java).setup().get()
        settle()
        val after = reopened.vm.snapshotState.value!!.habits.associateBy { it.id }
        assertEquals(listOf(DailyDates.today(), null, null), habits.map { after[it.id]?.archivedDate })
        assertEquals("晨读" to picked, after[habits[1].id]!!.let { it.name to it.icon })
    }
}
