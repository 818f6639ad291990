/*
 * Runs the sign-up screen. onCreate binds the fields and attaches validators and click listeners.
 * It fills the agreement checkbox with two links, schedules the prompt card and requests a
 * register notice from the server. The companion helpers take the activity as an argument and read
 * its lateinit fields, so onCreate must have set those fields before any helper runs.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import auth.ApiCallbackHandler
import callbacks.FragmentOperation
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.ApiClient2
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.textfield.TextInputLayout
import app.util.CompatUtils
import contract.LoadMoreHelper
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import app.camera.task.AttributeReader
import views.setEnable
import views.gone
import visibility.setVisible

class RegisterActivity : BaseActivity() {

    lateinit var targetInputLayout: TextInputLayout
    lateinit var passwordInputLayout: TextInputLayout
    lateinit var notifyTvw: TextView
    lateinit var codeInputLayout: TextInputLayout
    lateinit var codeSendTvw: TextView
    lateinit var submitButton: Button
    lateinit var sendSMSImpl: AttributeReader
    lateinit var progressBar: MaterialProgressBar

    /**
     * Reads the password exactly as typed, with no trimming.
     */
    val password: String
        get() = passwordInputLayout.getEditText()?.text.toString()

    /**
     * Account target with every space removed, so "138 0013 8000" becomes "13800138000" before it
     * is checked.
     */
    val target: String
        get() = this.targetInputLayout.getEditText()?.text.toString().replace(" ", "")

    /**
     * Forwards the flag to sendSMSImpl; only when the flag is false is the progress bar made
     * visible.
     */
    fun setSendingState(z: Boolean) {
        this.sendSMSImpl.setSending(z)
        if (!z) {
            this.progressBar.setVisible()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_user_register)
        WoodUtils.setSystemBarsLight(window, true)
        // Registered during onCreate because activity-result launchers must be registered before
        // the activity starts; the launcher is handed to the send-code click listener.
        val registerLauncher = registerForActivityResult(LoadMoreHelper(4), FragmentOperation(23, this))
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar )
        this.targetInputLayout = findViewById(R.id.target_input_layout)
        this.codeInputLayout = findViewById(R.id.code_input_layout)
        this.codeSendTvw = findViewById(R.id.code_send_view)
        this.sendSMSImpl = AttributeReader(activity, this.codeSendTvw)
        this.passwordInputLayout = findViewById(R.id.user_password_input_layout)
        this.progressBar = findViewById(R.id.progress_bar)
        // The progress bar starts hidden until a request begins.
        this.progressBar.gone()
        this.submitButton = findViewById(R.id.register_button)
        this.notifyTvw = findViewById(R.id.notify_tvw)
        // The !! calls throw if a layout has no edit text child.
        this.passwordInputLayout.editText!!.onFocusChangeListener = InputFocusValidator(this.passwordInputLayout, 0)
        this.passwordInputLayout.editText!!.addTextChangedListener( InputTextWatcher(this.passwordInputLayout, 2))
        this.targetInputLayout.editText!!.addTextChangedListener( InputTextWatcher(this.targetInputLayout, 0))
        this.codeSendTvw.setOnClickListener(RegisterClickListener(this, registerLauncher, 0))
        val checkBox = findViewById<CheckBox>(R.id.agreement_confirm_check_box)
        checkBox.movementMethod = LinkMovementMethod.getInstance()
        val location1 = "https://docs.service.example/#/terms"
        val location2 = "https://docs.service.example/#/privacy"
        // Both links are substituted into the agreement string, and LinkMovementMethod above makes
        // them tappable inside the checkbox text.
        checkBox.text = CompatUtils.toSpanned(
            java.lang.String.format(getString(R.string.signup_statement_content), *arrayOf<Any?>(location1, location2))
        )
        this.submitButton.setOnClickListener(RegisterClickListener(this, checkBox, 1))
        val view = findViewById<View>(R.id.prompt_card)
        // Runs the prompt card callback 500 ms after this point.
        view.postDelayed(RegisterCallbackRunnable(view, 1, this), 500)
        val str = "https://www.service.example/api/v2/notify?type=user_register&version=" + ClipboardUtil.getVersionName(
            activity
        )
        // enqueue sends the notice request without blocking onCreate; the response goes to
        // ApiCallbackHandler.
        ApiClient2.getClient().newCall(Request.Builder().url(str).get().build()).enqueue(
            ApiCallbackHandler(26, this)
        )
    }

    companion object {
        const val NO_VALUE = 0

        // 中国大陆手机号，可带 +86 或 0086 前缀
        @JvmStatic
        fun isPhoneValid(activity: RegisterActivity): Boolean {
            // Anchored at both ends, so after the optional prefix the whole target must be 1, then
            // a digit from 3 to 9, then nine more digits: "+8613800138000" passes, and
            // "12800138000" fails on its second digit.
            return Regex("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$").find(
                activity.target
            )?.value != null
        }

        @JvmStatic
        fun showProgress(activity: RegisterActivity) {
            // Returns the form to idle, with submit enabled and the progress bar hidden.
            activity.submitButton.setEnable()
            activity.progressBar.gone()
        }

        @JvmStatic
        fun showNotice(activity: RegisterActivity, jSONObject: JSONObject) {
            // A missing key throws JSONException, which is caught below, so any text already set
            // stays shown.
            try {
                val string = jSONObject.getString("message")
                // An empty message leaves the notice view untouched.
                if (string.length > 0) {
                    activity.notifyTvw.text = string
                    activity.notifyTvw.visibility = View.VISIBLE
                    // The notice becomes clickable only for click type 0, and only when the click
                    // object yields an intent.
                    if (jSONObject.getInt("click_type") == 0) {
                        val createIntentFromJson = WoodUtils.intentFromJson(
                            jSONObject.getJSONObject("click")
                        )
                        if (createIntentFromJson != null) {
                            activity.notifyTvw.setOnClickListener(RegisterClickListener(activity, createIntentFromJson, 2))
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
