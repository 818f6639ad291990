/*
 * Lets a user reset their password: onCreate binds the form's views, builds the presenter around
 * the resend view and attaches two click listeners (mode 0 on the resend view, mode 1 on the main
 * button). When a result for request code 0 comes back OK with a string extra, the string goes
 * through applyText to requestPwForget, which switches loading off, shows a toast and launches the
 * reset action on the main dispatcher. The companion's static accessors let outside code reach the
 * private views, presenter and reset method, so onCreate must run before any of them are used.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.BaseActivity
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.camera.task.AttributeReader as SheetPresenter
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.Belnofen.WoodenLetter.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.apache.log4j.nt._0000O000000o0o0OO0Oo
import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import androidx.browser._0OO0oOO
import app.payment.AppUtils

/**
 * 忘记密码Activity
 * 用于用户重置密码
 */
/**
 * Screen for resetting a password: the captcha, a code sent to the account, then the new password
 */
class ForgetPasswordActivity : BaseActivity() {

	private var codeView: TextView? = null
	private var hintText: TextView? = null
	/**
	 * Null until onCreate, so reading sendSMS any earlier throws through its !!.
	 */
	private var presenter: SheetPresenter? = null

	/**
	 * Each accessor casts its argument to ForgetPasswordActivity, so passing any other object
	 * throws ClassCastException.
	 */
	companion object {

		@JvmStatic
		fun getDialog(o: Any?): SheetPresenter? = (o as ForgetPasswordActivity).presenter

		@JvmStatic
		fun getErrorText(o: Any?): TextView? = (o as ForgetPasswordActivity).codeView

		@JvmStatic
		fun applyText(o: Any?, o1: Any?) {
			(o as ForgetPasswordActivity).requestPwForget(o1 as String)
		}

		@JvmStatic
		fun getHintText(o: Any?): TextView? = (o as ForgetPasswordActivity).hintText

		/**
		 * Builds a new listener with mode 0, the same mode the resend view gets in onCreate;
		 * onCancelClick uses mode 1, matching the main button.
		 */
		@JvmStatic
		fun onSendClick(activity: ForgetPasswordActivity, v: View) {
			ForgetPasswordClickListener(activity, 0).onClick(v)
		}

		@JvmStatic
		fun onCancelClick(activity: ForgetPasswordActivity, v: View) {
			ForgetPasswordClickListener(activity, 1).onClick(v)
		}

		/**
		 * Throws UninitializedPropertyAccessException if called before onCreate assigns the
		 * lateinit field.
		 */
		@JvmStatic
		fun getProgressBar(activity: ForgetPasswordActivity): MaterialProgressBar = activity.progressBar

        @JvmStatic
        fun accessProgressBar(o: Any?): MaterialProgressBar? = (o as ForgetPasswordActivity).progressBar

	}

    // 成员变量，用于保存控件引用
    private lateinit var accountInput: TextInputEditText
    private lateinit var accountLayout: TextInputLayout
    private lateinit var statusView: TextView

    // The form's fields under the names its click handlers and reset step read.
    fun getAccount(): String = accountInput.text.toString()
    val accountInputLayout: TextInputLayout get() = accountLayout
    /**
     * These two views are looked up again on every read rather than cached, so they only work
     * after setContentView.
     */
    val codeEdtTxt: TextInputEditText get() = findViewById(R.id.code_edit_text)
    val passwordEdtTxt: TextInputEditText get() = findViewById(R.id.password_edttxt)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)
        setSupportActionBar(findViewById<Toolbar>(R.id.forget_password_toolbar))

        hintText = findViewById(R.id.forget_password_hint)
        accountLayout = findViewById(R.id.forget_password_username_layout)
        statusView = findViewById(R.id.forget_password_resend)
        // The presenter wraps the same view that receives the mode-0 listener below.
        presenter = SheetPresenter(activity, statusView)
        accountInput = findViewById(R.id.forget_password_username)

        val button: Button = findViewById(R.id.forget_password_btn)
        codeView = findViewById(R.id.forget_password_view_abort)
        progressBar = findViewById(R.id.forget_password_progress)

        _0000O000000o0o0OO0Oo._0000O000000o00o0OOoooo(accountLayout)

        // Both views share one listener class, and the integer picks which action a click runs.
        statusView.setOnClickListener(ForgetPasswordClickListener(this, 0))
        button.setOnClickListener(ForgetPasswordClickListener(this, 1))
    }

    lateinit var progressBar: MaterialProgressBar
    val sendSMS: SheetPresenter get() = presenter!!

    // The progress bar is only updated when loading is switched off.
    fun setLoading(loading: Boolean) {
        // Resend is enabled exactly when loading is true; the safe call covers a presenter that is
        // still null.
        val dialog = getDialog(this)
        dialog?.setResendEnabled(loading)
        if (!loading) {
            val progressBar = getProgressBar(this)
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled result, null data or a missing extra is ignored.
        when (requestCode) {
            0 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            // The extra's key is computed at run time, so it must match whatever
                            // key the returning screen writes.
                            val result = data.getStringExtra(_0OO0oOO._0O0oOoo(BRIDGE_TEXT, 12, 9, 3023))
                            if (result != null) {
                                applyText(this, result)
                            }
                        }
                    }
                }
            }
        }
    }


    private fun requestPwForget(token: String) {
        // Disabling comes first, before the loading state and the launch, so the activity is off
        // while the code is sent.
        setLoading(false)
        // Shows the loading state with a string resource id
        toast(0x7f1303bb)
        // The block runs on the main dispatcher and invokes a new ScopeWhileAttachedAction built
        // from this activity, the token and 0, passing the coroutine scope.
        AppUtils.launchWhenAttached(this, Dispatchers.Main) { ScopeWhileAttachedAction(this@ForgetPasswordActivity, token, 0).invoke(this) }
    }

}
