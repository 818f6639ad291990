package com.Belnofen.WoodenLetter.services

import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ToolScreens.findText
import com.Belnofen.WoodenLetter.ToolScreens.forgetEarlierMessageBars
import com.Belnofen.WoodenLetter.ToolScreens.uncaughtDuring
import com.Belnofen.WoodenLetter.ToolScreens.waitFor
import com.Belnofen.WoodenLetter.activitys.user.LoginActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.program.QueryActivity
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Requests that a user starts with a query or a tap can't be built here (their hidden header name
 * is left empty). Each screen tells the failure its own way, and nothing is thrown past the app on
 * any thread, where a phone would end the app. Each screen is built from the intent that the
 * shell's router starts, so that only the throws of its own requests are recorded.
 */
@RunWith(RobolectricTestRunner::class)
class FetchCallFailureTest {
    private fun assertNothingThrown(steps: () -> Unit) =
        assertEquals(listOf<String>(), uncaughtDuring { steps() }.map { it.stackTraceToString() })

    /** A query page (手机号归属地; the synonym, idiom and dictionary lookups go the same way): a toast, and the bar hides. */
    @Test
    fun phoneQueryToastsTheFailureAndHidesItsBar() = assertNothingThrown {
        val intent = com.bumptech.glide.OooO0OO_2.createQueryIntent(RuntimeEnvironment.getApplication(), "program_attribution", false)
        val query = Robolectric.buildActivity(QueryActivity::class.java, intent).setup().get()
        val toasts = ShadowToast.shownToastCount()
        query.searchInput!!.setText("13800138000")
        query.searchButton!!.performClick()
        // The request runs off the main thread: the click returns with the bar still shown.
        assertEquals(View.VISIBLE, query.progressBar!!.visibility)
        assertTrue(waitFor { ShadowToast.shownToastCount() > toasts && query.progressBar!!.visibility != View.VISIBLE })
    }

    /** The translator's own engine: its message bar says that the connection failed. */
    @Test
    fun translatorSaysTheConnectionFailed() = assertNothingThrown {
        val translate = Robolectric.buildActivity(TranslateActivity::class.java).setup().get()
        translate.mInputEdtTxt.setText("hello")
        forgetEarlierMessageBars()
        translate.mFltBtn.performClick()
        val failed = translate.getString(R.string.connection_failed)
        assertTrue(waitFor { findText(translate.window.decorView, failed) != null })
    }

    /** The login form: the button comes back with a toast, and nobody is logged in. */
    @Test
    fun passwordLoginReportsTheFailedRequest() = assertNothingThrown {
        val intent = LoginActivity.createLoginIntent(RuntimeEnvironment.getApplication(), "", null)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val submit = screen.findViewById<View>(R.id.login_button)
        screen.findViewById<TextView>(R.id.login_target_edit_text).text = "bob@example.com"
        screen.findViewById<TextView>(R.id.password_edttxt).text = "secret1"
        submit.performClick()
        assertFalse(submit.isEnabled)
        assertTrue(waitFor { submit.isEnabled && ShadowToast.getTextOfLatestToast() != null })
        assertFalse(screen.isFinishing)
        assertFalse(AccountCache.isLoggedIn())
    }
}
