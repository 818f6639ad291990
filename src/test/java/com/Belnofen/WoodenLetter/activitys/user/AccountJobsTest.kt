package com.Belnofen.WoodenLetter.activitys.user

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.Belnofen.WoodenLetter.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Account jobs A2, A3, A4 and A8 without the app's backend. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    private fun startedClass(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun registerAsksForHumanVerificationBeforeSendingTheCode() {
        val screen = start(RegisterActivity::class.java)
        screen.targetInputLayout.editText!!.setText("abc")
        screen.codeSendTvw.performClick()
        assertEquals(screen.getString(R.string.prompt_invalid_account), screen.targetInputLayout.error)
        screen.targetInputLayout.editText!!.setText("13812345678")
        screen.codeSendTvw.performClick()
        assertEquals(CaptchaActivity::class.java.name, startedClass(screen))
    }

    @Test
    fun forgottenPasswordChecksTheAccountAndTheCode() {
        val screen = start(ForgetPasswordActivity::class.java)
        screen.findViewById<TextView>(R.id.forget_password_username).text = "bob@example.com"
        screen.findViewById<TextView>(R.id.forget_password_resend).performClick()
        assertEquals(CaptchaActivity::class.java.name, startedClass(screen))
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
        assertEquals(page.getString(R.string.prompt_inconsistent_passwords), (confirm.parent.parent as TextInputLayout).error)
    }

    @Test
    fun captchaReturnsOnlyAPassingResult() {
        val screen = start(CaptchaActivity::class.java)
        CaptchaActivity.JSBridge(screen).handleData("""{"signal":"FAIL"}""")
        assertEquals(screen.getString(0x7f1305b2), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        CaptchaActivity.JSBridge(screen).handleData("""{"signal":"PASS","ticket":"t","randstr":"r"}""")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val extras = shadowOf(screen).resultIntent.extras!!
        assertEquals(listOf("v2|t|r"), extras.keySet().map { extras.getString(it) })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun syncWithoutLoginOffersTheLoginScreen() {
        val main = start(MainActivity::class.java)
        while (shadowOf(main).nextStartedActivity != null) Unit
        SyncControls.show(main, main, "packs", {})
        var dialog: AlertDialog? = null
        for (i in 0 until 50) {
            idle()
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            if (dialog != null) break
            Thread.sleep(20)
        }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, startedClass(main))
    }
}
