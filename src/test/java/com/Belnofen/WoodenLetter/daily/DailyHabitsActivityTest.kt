package com.Belnofen.WoodenLetter.daily

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** D3: the habits page lists the habits; a confirmed delete archives the habit from today on. */
@RunWith(RobolectricTestRunner::class)
class DailyHabitsActivityTest {
    private fun settle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun confirmedDeleteArchivesTheHabit() {
        val activity = Robolectric.buildActivity(DailyHabitsActivity::class.java).setup().get()
        settle()
        val habits = activity.vm.snapshotState.value!!.habits
        assertTrue(habits.isNotEmpty())
        activity.confirmDeleteHabit(habits[0])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val after = activity.vm.snapshotState.value!!.habits.associateBy { it.id }
        assertEquals(listOf(DailyDates.today(), null, null), habits.map { after[it.id]?.archivedDate })
    }
}
