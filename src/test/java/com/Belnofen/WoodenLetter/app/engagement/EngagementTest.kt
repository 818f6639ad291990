package com.Belnofen.WoodenLetter.app.engagement

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.dispatch.DialogCallback
import app.engagement.EngagementState
import app.engagement.ResultHandler
import app.util2.AppHelper
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import java.time.Duration
import java.util.TimeZone
import media.MediaStoreWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's share and rating reminders, and the policy that times them. */
@RunWith(RobolectricTestRunner::class)
class EngagementTest {
    private val day = 86_400_000L
    private val utc = TimeZone.getTimeZone("UTC")
    private val t0 = 1_704_067_200_000L // 2024-01-01 00:00 UTC, the first use in the policy tests

    @Test
    fun dueReminderShowsOnceAndNeverRemindKeepsItAway() {
        val app = RuntimeEnvironment.getApplication()
        SettingsStore.instance = null // a store of an earlier test's application
        val prefs = SettingsStore.getInstance().prefs
        prefs.edit().putBoolean("key_agreement_ok", true).putBoolean("tool_list_style_intro_shown", true).commit()
        val now = System.currentTimeMillis()
        val install = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        install.firstInstallTime = now - 8 * day
        // A first use eight days ago brings the seven-day share reminder; once closed it stays away.
        val share = startShell() as DialogCallback
        assertEquals(app.getString(R.string.app_share_non_member_message),
            share.findViewById<TextView>(android.R.id.message)!!.text.toString())
        share.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(1, AppHelper.loadEngagementState().lastShareStage)
        assertNull(startShell())
        // A year on, with the share reminders behind, the rating reminder shows; after 从不提醒 it stays
        // away even when its second asking is due.
        install.firstInstallTime = now - 400 * day
        prefs.edit().putInt("app_share_automatic_stage", 2).commit()
        val rating = startShell() as BottomActionDialog
        assertEquals(app.getString(R.string.dialog_title_to_user), rating.titleView.text.toString())
        rating.negativeButton.performClick()
        prefs.edit().putLong("engagement_rating_day_one_retry_at", now - day).commit()
        assertNull(startShell())
        assertTrue(prefs.getBoolean("praise_not_show", false))
    }

    @Test
    fun shareRemindersComeAtSevenAndThirtyDaysOnce() {
        assertNull(due(state(), 6.9))
        assertEquals(ResultHandler.SEVEN_DAY_REMINDER, due(state(), 7.0))
        // Past day 30 the thirty-day reminder comes alone, and once shown no share reminder comes again.
        val late = MediaStoreWriter.evaluate(state(), t0, t0 + 40 * day, 0, utc)
        assertEquals(ResultHandler.THIRTY_DAY_REMINDER, late.prompt)
        assertNull(due(MediaStoreWriter.recordShown(state(), late, t0 + 40 * day, utc), 41.0))
        assertNull(due(state(shareOff = true), 8.0))
        assertNull(MediaStoreWriter.evaluate(state(), 0L, t0, 0, utc).prompt)
        // Days are local calendar days: 23:00 to 01:00 six days later is day 7 in Shanghai, day 6 in UTC.
        val evening = t0 + 15 * 3_600_000L
        val later = evening + 6 * day + 2 * 3_600_000L
        val shanghai = TimeZone.getTimeZone("Asia/Shanghai")
        assertEquals(ResultHandler.SEVEN_DAY_REMINDER, MediaStoreWriter.evaluate(state(), evening, later, 0, shanghai).prompt)
        assertNull(MediaStoreWriter.evaluate(state(), evening, later, 0, utc).prompt)
    }

    @Test
    fun ratingRemindersComeAtOneYearTwiceThenEveryTwoYears() {
        val shared = state(stage = 2)
        assertNull(due(shared, 364.0))
        val first = MediaStoreWriter.evaluate(shared, t0, t0 + 365 * day, 0, utc)
        assertEquals(ResultHandler.ONE_YEAR_REMINDER, first.prompt)
        // Unanswered, it is asked once more thirty days on; the next comes two calendar years after that.
        val asked = MediaStoreWriter.recordShown(shared, first, t0 + 365 * day, utc)
        assertNull(due(asked, 394.0))
        val again = MediaStoreWriter.evaluate(asked, t0, t0 + 395 * day, 0, utc)
        assertEquals(ResultHandler.ONE_YEAR_REMINDER, again.prompt)
        val shown = MediaStoreWriter.recordShown(asked, again, t0 + 395 * day, utc)
        assertEquals(t0 + 1125 * day, shown.nextRecurringRatingAt)
        assertNull(due(shown, 1124.0))
        assertEquals(ResultHandler.THREE_YEAR_REMINDER, due(shown, 1125.0))
        // An answer (praise_not_show) ends them; after an old version's prompt the next comes on day 1095.
        assertNull(due(state(ratingOff = true, stage = 2), 400.0))
        assertNull(due(state(oneYearShown = true, stage = 2), 1094.0))
        assertEquals(ResultHandler.THREE_YEAR_REMINDER, due(state(oneYearShown = true, stage = 2), 1095.0))
    }

    @Test
    fun shareReminderGoesFirstAndPutsADueRatingOffAWeek() {
        val both = MediaStoreWriter.evaluate(state(), t0, t0 + 400 * day, 0, utc)
        assertEquals(ResultHandler.THIRTY_DAY_REMINDER, both.prompt)
        val after = MediaStoreWriter.recordShown(state(), both, t0 + 400 * day, utc)
        assertNull(due(after, 406.0))
        assertEquals(ResultHandler.ONE_YEAR_REMINDER, due(after, 407.0))
    }

    private fun state(
        ratingOff: Boolean = false, shareOff: Boolean = false, oneYearShown: Boolean = false, stage: Int = 0
    ) =
        EngagementState(ratingOff, shareOff, oneYearShown, 0L, 0L, 0L, stage)

    /** The reminder due [days] after the first use [t0]. */
    private fun due(state: EngagementState, days: Double) =
        MediaStoreWriter.evaluate(state, t0, t0 + (days * day).toLong(), 0, utc).prompt

    /**
     * Starts the shell with the server's answer in and the window focused, and waits out the
     * check of MainActivity's engagementController; the reminder it shows, if any.
     */
    private fun startShell(): AppCompatDialog? {
        val built = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val main = built.get()
        main.mainViewModel!!.loading.value = true
        built.postCreate(null).resume().visible().windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        return main.engagementController!!.dialog
    }
}
