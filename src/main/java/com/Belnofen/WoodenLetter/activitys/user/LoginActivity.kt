/*
 * Drives a login screen that signs a user in by account and password, by WeChat or by QQ, and on
 * success stores the account data and opens account management. Each path launches a coroutine on
 * the main dispatcher, calls AccountRepository, and passes a successful response to
 * handleAccountData. WeChat and QQ responses that carry a pending continue id first go through a
 * LoginDialog, whose callback returns to the same handler. Writes to the cache are conditional on
 * the version read when the activity was constructed. QQ results arrive through onActivityResult
 * and qqListener, which turn them into a token for sendQQLoginRequest.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import auth.ApiCallbackHandler
import auth.AuthError
import auth.AuthListener
import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.services.AccountRepository
import com.Belnofen.WoodenLetter.services.AccountRepository.ChannelType
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.ui.binding.LoginBinding
import common.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.tencent.TencentLogin
import widget.ButtonUtils

class LoginActivity : BaseActivity() {
    private lateinit var binding: LoginBinding
    /**
     * Read once at construction and passed to updateIfVersion with every login result, so the
     * version seen on opening this screen decides whether a later result may be written.
     */
    private val accountKey = AccountCache.getVersion()
    /**
     * A single listener instance is shared by onQQLoginViewClick and onActivityResult, so the SDK
     * result reaches the same handler that started the login.
     */
    private val qqListener = QqLoginListener()

    /**
     * Shared success sink for all three login paths and the continue dialog. When updateIfVersion
     * returns false, the spinner is hidden and the submit button re-enabled so the user can retry,
     * and the screen stays open.
     */
    private fun handleAccountData(data: AccountDataModel.AccountData) {
        val updated = AccountCache.updateIfVersion(data, accountKey)
        if (!updated) {
            binding.progressIndicator.hide()
            ButtonUtils.enableButton(binding.submitButton)
            CommonUtils.showToastResource(activity, R.string.sync_session_changed)
            return
        }
        CommonUtils.showToastResource(activity, R.string.message_login_success)
        // Callers already run on the main dispatcher, where runOnUiThread runs the block at once.
        activity.runOnUiThread { openAccountManage() }
    }

    /**
     * Read fresh on every access, so openAccountManage stores whatever the field holds at that
     * moment.
     */
    private val accountName: String
        get() = binding.emailEditText.text.toString()

    private val passwordText: String
        get() = binding.passwordEditText.text.toString()

    private fun loginByPassword() {
        val submitButton = binding.submitButton
        // Disabling the button before the request stops a second tap from starting a parallel
        // login. The rejection branch of handleAccountData, openAccountManage or showLoginError
        // restores it.
        ButtonUtils.disableButton(submitButton)
        binding.progressIndicator.show()
        lifecycleScope.launch(Dispatchers.Main) {
            val result = AccountRepository.loginByPassword(
                accountName,
                passwordText
            )
            result.onSuccess { response ->
                handleAccountData(response.accountData)
            }
            result.onFailure { error ->
                activity.runOnUiThread {
                    showLoginError(error)
                }
            }
        }
    }

    /**
     * Unlike password login, this path neither disables the button nor shows progress, and a
     * failure only shows a toast.
     */
    fun sendWechatLoginRequest(code: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val result = AccountRepository.loginWithWechat(code)
            result.onSuccess { response ->
                val via = response.accountData.pendingContinueId
                // An empty id counts the same as null, so "" goes straight to handleAccountData,
                // while any non-empty id opens the continue dialog.
                if (via != null && !via.isEmpty()) {
                    showViaLoginFor(ChannelType.WECHAT, via)
                } else {
                    handleAccountData(response.accountData)
                }
            }
            result.onFailure { error ->
                CommonUtils.showToastMessage(activity, error.message)
            }
        }
    }

    /**
     * Same flow as the WeChat path, fed by the token that QqLoginListener extracts.
     */
    fun sendQQLoginRequest(token: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val result = AccountRepository.loginWithQq(token)
            result.onSuccess { response ->
                val via = response.accountData.pendingContinueId
                if (via != null && !via.isEmpty()) {
                    showViaLoginFor(ChannelType.QQ, via)
                } else {
                    handleAccountData(response.accountData)
                }
            }
            result.onFailure { error ->
                CommonUtils.showToastMessage(activity, error.message)
            }
        }
    }

    private fun openAccountManage() {
        val submitButton = binding.submitButton
        val progressIndicator = binding.progressIndicator
        progressIndicator.hide()
        // finish only marks the activity to close, so the lines below still run and the next
        // screen still starts.
        finish()
        ButtonUtils.enableButton(submitButton)
        // onCreate reads this value back through getAuthToken to prefill the account field when no
        // account extra is given.
        AccountCache.setAuthToken(accountName)
        startActivity(AccountManageActivity.newIntent(this@LoginActivity.activity))
    }

    /**
     * The "ViaLogin" tag is the one onCreate looks up to reattach the callback after the system
     * recreates the dialog.
     */
    private fun showViaLoginFor(channel: ChannelType, via: String) {
        val dialogFragment = LoginDialog(channel, via)
        dialogFragment.callback = AccountDataCallback { accountDataModel: AccountDataModel ->
            handleAccountData(
                accountDataModel.accountData
            )
        }
        dialogFragment.show(supportFragmentManager, "ViaLogin")
    }

    /**
     * Restores the form after a failed password login, then shows the error's message.
     */
    fun showLoginError(error: Throwable) {
        val submitButton = binding.submitButton
        val progressIndicator = binding.progressIndicator
        progressIndicator.hide()
        ButtonUtils.enableButton(submitButton)
        CommonUtils.showToastMessage(activity, error.message)
    }

    /**
     * Declared inner so it can reach sendQQLoginRequest and the activity.
     */
    private inner class QqLoginListener : AuthListener {
        override fun onSuccess(obj: Any) {
            val tencent = TencentLogin.getTencent()
            // When getTencent returns null, the result is dropped without a message.
            tencent?.let {
                TencentLogin.handleLoginResult(
                    it,
                    this@LoginActivity,
                    obj as JSONObject
                ) { token -> sendQQLoginRequest(token) }
            }
        }

        override fun onError(uiError: AuthError) {
            CommonUtils.showToastMessage(activity, uiError.errorMsg.toString())
        }

        override fun onCancel() {
            CommonUtils.showToastResource(activity, R.string.prompt_cancelled)
        }

        fun onProgress(progress: Int) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code, a non-OK result or no data only get the superclass
        // handling.
        if (requestCode == 11101
            && resultCode == RESULT_OK && data != null
        ) {
            // 将 QQ 登录结果交给 qqListener 处理
            ApiCallbackHandler.onActivityResultData2(requestCode, resultCode, data, qqListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        WoodUtils.setSystemBarsLight(window, true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // Posting defers alignment until after layout, when trailingIcon has a measured width.
        // Before layout that width is 0.
        binding.root.post { alignHintView() }
        val submitButton = binding.submitButton
        // Background tinted with the theme color at 7% alpha, with text in the full theme color.
        submitButton.background.setTint(
            WoodUtils.withAlpha(0.07f, with(WoodUtils) { activity.getThemeColor() })
        )
        submitButton.setTextColor(with(WoodUtils) { activity.getThemeColor() })
        submitButton.setOnClickListener { v ->
            if (!this.passwordText.isBlank() && !this.accountName.isBlank()) {
                loginByPassword()
            } else {
                CommonUtils.showToastResource(activity, R.string.phone_or_pass_empty)
            }
        }

        val secondaryButton = binding.secondaryButton
        secondaryButton.background.setTint(activity.getColor(R.color.windowForeground))
        secondaryButton.setTextColor(activity.getColor(R.color.black))
        secondaryButton.setOnClickListener { v ->
            val context = secondaryButton.context
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }

        val formCard = binding.formCard
        // Gradient runs from light blue at 20% alpha in the top-left to full light blue in the
        // bottom-right, with 24 dp corners.
        formCard.background = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                WoodUtils.withAlpha(
                    0.2f,
                    activity.getColor(R.color.light_blue)
                ),
                activity.getColor(R.color.light_blue)
            )
        ).apply {
            cornerRadius = with(WoodUtils) { activity.dpToPx(24f) }.toFloat()
        }

        val footerCard = binding.footerCard
        footerCard.background = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                WoodUtils.withAlpha(0.2f, activity.getColor(R.color.wechat_green)),
                activity.getColor(R.color.wechat_green)
            )
        ).apply {
            cornerRadius = with(WoodUtils) { activity.dpToPx(24f) }.toFloat()
        }

        binding.titleText.setOnClickListener { v -> startActivity(ForgetPasswordActivity::class.java) }
        val intent = intent
        // Prefill precedence: a non-blank key_account extra wins, otherwise the cached account is
        // used. Any non-null password extra is set, even an empty one.
        if (intent != null) {
            val accountName = intent.getStringExtra("key_account")
            if (!accountName.isNullOrBlank()) {
                binding.emailLayout.editText?.setText(accountName)
            } else {
                val cachedAccount = AccountCache.getAuthToken()
                if (!cachedAccount.isNullOrBlank()) {
                    binding.emailLayout.editText?.setText(AccountCache.getAuthToken())
                }
            }
            val password = intent.getStringExtra("key_password")
            if (password != null) binding.passwordEditText.setText(password)
        }
        val emailLayout = binding.emailLayout
        emailLayout.editText!!.addTextChangedListener(InputTextWatcher(emailLayout, 0))
        val passwordLayout = binding.passwordLayout
        passwordLayout.editText!!.onFocusChangeListener = InputFocusValidator(passwordLayout, 0)
        passwordLayout.editText!!.addTextChangedListener(InputTextWatcher(passwordLayout, 2))
        // Progress starts hidden. It appears only during password login.
        binding.progressIndicator.hide()
        val passwordEditText = binding.passwordEditText
        // The keyboard action goes through the same click handler, so blank validation still
        // applies. Its return value marks the action as handled.
        passwordEditText.setOnEditorActionListener { _, _, _ ->
            submitButton.performClick()
        }
        binding.leadingIcon.setOnClickListener { v -> finish() }
        // A continue dialog that the system recreated reports to this screen again.
        (supportFragmentManager.findFragmentByTag("ViaLogin") as LoginDialog?)?.callback =
            AccountDataCallback { accountDataModel: AccountDataModel -> handleAccountData(accountDataModel.accountData) }
    }

    /**
     * Sends a WeChat auth request. Nothing happens when no API instance exists, and no response is
     * handled here.
     */
    fun onWechatLoginViewClick(view: View) {
        val wxApi = TencentLogin.getWxApi()
        if (wxApi != null) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "connect"
            wxApi.sendReq(req)
        }
    }

    /**
     * The QQ SDK reports back through onActivityResult, which hands the data to qqListener.
     */
    fun onQQLoginViewClick(view: View) {
        val tencent = TencentLogin.getTencent()
        if (tencent != null) {
            TencentLogin.loginWithActivity(
                tencent, activity, qqListener
            )
        }
    }

    private fun alignHintView() {
        val trailingIcon = binding.trailingIcon
        val screenWidth = with(WoodUtils) { activity.getScreenWidth() }
        // Places the icon so 80% of its width stays on screen. With a 1080 px screen and a 100 px
        // icon, x becomes 1000, leaving 80 px visible and 20 px past the right edge.
        val translationValue = screenWidth - trailingIcon.width * 0.8
        trailingIcon.x = translationValue.toFloat()
    }

    companion object {
        /** 构造 Intent，可选预填账号/密码字段 */
        @JvmStatic
        fun buildIntent(context: Context, account: String?, password: String?): Intent =
            Intent(context, LoginActivity::class.java).apply {
                // Only non-null values become extras, which onCreate then reads to prefill the
                // fields.
                account?.let { putExtra("key_account", it) }
                password?.let { putExtra("key_password", it) }
            }

        /** The same intent under the name the member and text-generation screens call. */
        @JvmStatic
        fun createLoginIntent(context: Context, account: String?, password: String?): Intent = buildIntent(context, account, password)

        /** Opens registration from the login screen's register [button] (the click dispatcher's form of its click). */
        @JvmStatic
        fun onRegisterClicked(button: com.google.android.material.button.MaterialButton, view: View) =
            button.context.startActivity(Intent(button.context, RegisterActivity::class.java))
    }

}
