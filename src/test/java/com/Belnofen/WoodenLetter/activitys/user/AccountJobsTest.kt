/*
 * Drives the account screens under Robolectric with no reachable server. It covers registration,
 * forgotten and set passwords, the captcha page, login, the ID change, the sync login prompt, the
 * login dialog across recreation and the account page's refresh. Each test starts an activity,
 * works its views directly and checks the errors, toasts, dialogs, results or next started
 * activity that follow. Network requests are left to fail, so waits poll the main looper with
 * short sleeps until the failure lands. The phone qualifiers fix a screen size for the
 * PhoneScreen.assertMeets layout checks.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.PhoneScreen
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.sync.SyncControls
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Account jobs A1 to A5 and A8 without the app's backend. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Runs every task queued on the main looper now; the polling loops call it between sleeps so
     * callbacks posted from background threads get delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned screen is laid
     * out and accepts clicks.
     */
    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /**
     * Reads and consumes the next queued started intent; the test fails if nothing was started or
     * the intent has no component.
     */
    private fun startedClass(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun registerAsksForHumanVerificationBeforeSendingTheCode() {
        val screen = start(RegisterActivity::class.java)
        PhoneScreen.assertMeets(screen.targetInputLayout.editText, screen.codeInputLayout.editText, screen.codeSendTvw,
            screen.passwordInputLayout.editText, screen.submitButton)
        // "abc" must be refused with the invalid-account error on its field before any captcha
        // starts.
        screen.targetInputLayout.editText!!.setText("abc")
        screen.codeSendTvw.performClick()
        assertEquals(screen.getString(R.string.prompt_invalid_account), screen.targetInputLayout.error)
        screen.targetInputLayout.editText!!.setText("13812345678")
        screen.codeSendTvw.performClick()
        // A valid number opens the captcha activity first; the code request waits for that result.
        val captcha = shadowOf(screen).nextStartedActivity
        assertEquals(CaptchaActivity::class.java.name, captcha.component!!.className)
        // A passed captcha sends the code: the send view is off while the request runs; here it fails (no server).
        val label = screen.codeSendTvw.text.toString()
        // Feeds back the token the captcha page returns under key_token, which starts the code
        // request.
        shadowOf(screen).receiveResult(captcha, Activity.RESULT_OK, Intent().putExtra("key_token", "v2|t|r"))
        assertTrue(screen.progressBar.isShown)
        assertFalse(screen.codeSendTvw.isEnabled)
        // Polls up to 250 times with 20 ms sleeps, about five seconds, for the failed request to
        // hide the progress bar; the next assert checks that it did.
        for (i in 0 until 250) if (screen.progressBar.isShown) { idle(); Thread.sleep(20) }
        assertFalse(screen.progressBar.isShown)
        // Nothing was sent, so there is no countdown: the view is usable at once and keeps its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // A countdown would still be running after three seconds of looper time, so an enabled
        // view and a null countdown show that none was started.
        assertTrue(screen.codeSendTvw.isEnabled && screen.sendSMSImpl.countdown == null)
        assertEquals(label, screen.codeSendTvw.text.toString())
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun forgottenPasswordChecksTheAccountAndTheCode() {
        val screen = start(ForgetPasswordActivity::class.java)
        // The fields are looked up by id and spread as varargs, because the layout check takes
        // views.
        PhoneScreen.assertMeets(*listOf(R.id.forget_password_username, R.id.forget_password_resend, R.id.code_edit_text,
            R.id.password_edttxt, R.id.forget_password_btn).map { screen.findViewById<View>(it) }.toTypedArray())
        screen.findViewById<TextView>(R.id.forget_password_username).text = "bob@example.com"
        screen.findViewById<TextView>(R.id.forget_password_resend).performClick()
        assertEquals(CaptchaActivity::class.java.name, startedClass(screen))
        // A two-digit code must be refused with verify_code_error on its input layout when submit
        // is pressed.
        screen.codeEdtTxt.setText("12")
        screen.findViewById<TextView>(R.id.forget_password_btn).performClick()
        assertEquals(screen.getString(R.string.verify_code_error), screen.findViewById<TextInputLayout>(R.id.code_input_layout).error)
        // The set-password page (no password yet) hides the old field and says when the two new ones differ.
        val intent = Intent().putExtra("program", 27).putExtra("key_has_password", false)
        val page = Robolectric.buildActivity(MaterialContainerActivity::class.java, intent).setup().get()
        idle()
        val old = page.findViewById<TextView>(R.id.old_password_edttxt)
        assertFalse(old.isShown)
        page.findViewById<TextView>(R.id.new_password_edttxt).text = "abc123"
        val confirm = page.findViewById<TextView>(R.id.new_password_confirm_edttxt)
        confirm.text = "abc124"
        page.findViewById<TextView>(R.id.confirm_button).performClick()
        // A TextInputLayout wraps its edit text in an inner frame, so parent.parent reaches the
        // layout that shows the error.
        assertEquals(page.getString(R.string.prompt_inconsistent_passwords), (confirm.parent.parent as TextInputLayout).error)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun captchaReturnsOnlyAPassingResult() {
        val screen = start(CaptchaActivity::class.java)
        idle()
        // The page's progress and the page get the room under the title bar (Robolectric's web view keeps no frame, so its measure is read).
        PhoneScreen.assertMeets(screen.findViewById(R.id.progress_bar))
        // webView is nullable on the fragment; the !! fails the test if the captcha page never
        // created it.
        val page = screen.webFragment.webView!!
        // Robolectric renders no web content, so the measured height is compared with half the
        // window to show the page fills most of the room.
        assertTrue(page.isShown && page.measuredHeight > screen.window.decorView.height / 2)
        // Calls the bridge as the page's script would; a FAIL signal must toast and leave the
        // screen open.
        CaptchaActivity.JSBridge(screen).handleData("""{"signal":"FAIL"}""")
        assertEquals(screen.getString(0x7f1305b2), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        CaptchaActivity.JSBridge(screen).handleData("""{"signal":"PASS","ticket":"t","randstr":"r"}""")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val extras = shadowOf(screen).resultIntent.extras!!
        // Exactly one extra must come back, a string built from the PASS ticket and randstr as
        // v2|t|r, the same form the register test feeds in under key_token.
        assertEquals(listOf("v2|t|r"), extras.keySet().map { extras.getString(it) })
        assertTrue(screen.isFinishing)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun loginShowsForgottenPasswordWhichOpensItsScreen() {
        val screen = start(LoginActivity::class.java)
        val forgotten = screen.findViewById<TextView>(R.id.forget_password_tvw)
        PhoneScreen.assertMeets(screen.findViewById(R.id.login_target_edit_text), screen.findViewById(R.id.password_edttxt),
            forgotten, screen.findViewById(R.id.back))
        // The literal Chinese label ties this check to the strings that resolve for the test's
        // locale.
        assertEquals("忘记密码？", forgotten.text.toString())
        forgotten.performClick()
        assertEquals(ForgetPasswordActivity::class.java.name, startedClass(screen))
        // The WeChat SDK sends its request (no WeChat is installed here) and the screen stays.
        screen.findViewById<View>(R.id.wechat_login_card).performClick()
        // Not finishing shows that the SDK request left the login screen in place.
        assertFalse(screen.isFinishing)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun idUpdateAsksBeforeSubmittingTheNewId() {
        val screen = start(IDUpdateActivity::class.java)
        val input = screen.findViewById<TextView>(R.id.id_name_input)
        val submit = screen.findViewById<View>(R.id.myid_submit)
        PhoneScreen.assertMeets(input, submit)
        // Empty input must give the name_is_empty toast instead of a dialog.
        submit.performClick()
        assertEquals(screen.getString(R.string.name_is_empty), ShadowToast.getTextOfLatestToast())
        input.text = "bob_1"
        submit.performClick()
        // The cast fails unless the latest dialog is an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The message must repeat the typed id, so the user confirms that exact value.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("bob_1"))
    }

    @Test
    fun syncWithoutLoginOffersTheLoginScreen() {
        val main = start(MainActivity::class.java)
        // Drains every activity started while MainActivity launched, so startedClass below sees
        // only what the sync dialog opens.
        while (shadowOf(main).nextStartedActivity != null) Unit
        SyncControls.show(main, main, "packs", {})
        var dialog: AlertDialog? = null
        // The dialog may appear only after background work, so up to 50 rounds of idle plus a 20
        // ms sleep, about one second, look for it; the !! below fails if none came.
        for (i in 0 until 50) {
            idle()
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            if (dialog != null) break
            Thread.sleep(20)
        }
        // The positive button is the one expected to open the login screen.
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, startedClass(main))
    }

    @Test
    fun connectDialogKeepsItsChannelAndCodeWhenTheScreenIsRecreated() {
        // The channel given to the dialog, which must survive recreation.
        val qq = com.Belnofen.WoodenLetter.services.AccountRepository.ChannelType.QQ
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        LoginDialog(qq, "c1").show(controller.get().supportFragmentManager, "ViaLogin")
        idle()
        // recreate rebuilds the activity and the dialog returns from saved state under its tag;
        // the new instance must still carry its channel, its code and a callback.
        controller.recreate()
        idle()
        // The cast fails if no LoginDialog came back under ViaLogin.
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("ViaLogin") as LoginDialog
        assertEquals(qq, dialog.channel)
        assertEquals("c1", dialog.code)
        assertTrue(dialog.callback != null)
    }

    @Test
    fun accountPageStopsItsRefreshSpinnerWhenTheLoadFails() {
        // No server here, so each account request fails.
        val screen = start(com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity::class.java)
        val refresh = screen.viewBinding.refreshLayout
        // The first toast shows that the initial load has failed and ended.
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor { ShadowToast.shownToastCount() > 0 })
        // The toast count separates the refresh's own failure from the first one.
        val toasts = ShadowToast.shownToastCount()
        refresh.isRefreshing = true
        // Setting isRefreshing from code does not call the listener, so the private mListener is
        // read by reflection and invoked as a swipe would invoke it.
        org.robolectric.util.ReflectionHelpers.getField<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>(
            refresh, "mListener").onRefresh()
        // One more toast means the refresh request failed, and by then the spinner must be off.
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor { ShadowToast.shownToastCount() > toasts })
        assertFalse(refresh.isRefreshing)
    }
}
