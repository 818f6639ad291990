/*
 * Shows the signed-in user's account page and keeps it in step with AccountManageViewModel.
 * onCreate inflates the data-bound layout, wires its handler and the pull-to-refresh, subscribes
 * to three LiveData results and starts a profile fetch. Each result handler writes into the
 * binding, and a failed account load with code 401 or 403 logs the user out. Linking QQ, WeChat or
 * text data goes through launchUpload on the IO dispatcher, while the QQ sign-in result arrives
 * through onActivityResult and is handed to the Tencent SDK with accountListener.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.IDUpdateActivity
import com.Belnofen.WoodenLetter.activitys.user.util.UserManager
import com.Belnofen.WoodenLetter.activitys.user.util.UserUtils
import com.Belnofen.WoodenLetter.services.ApiConfig
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.services.ApiException as CodedException
import com.tencent.tauth.Tencent
import databinding.AccountManageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.fragment.ToastUtil
import ui.StatusBarHelper

class AccountManageActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AccountManageActivity::class.java)
        }

        // Reloads the account page if it is currently open
        fun loadAccounts() {
            // findActivity returns null when no instance is on the stack, so the safe call makes
            // this a no-op; otherwise the load runs in that activity's lifecycleScope.
            val activity = ActivityStackManager.findActivity(AccountManageActivity::class.java)
            activity?.launchAccountLoad()
        }
    }

    lateinit var viewBinding: AccountManageBinding
    /**
     * Null until profileData reports success; onIdUpdateClick treats null the same as false.
     */
    private var loginUser: Boolean? = null
    lateinit var viewModel: AccountManageViewModel
    /**
     * Written only by handleAccountUpdate on a successful load, so it keeps the last good account
     * when a later load fails.
     */
    var userManage: AccountDataModel.AccountData? = null
        private set

    private val accountListener = Callback(this)

    // The shown account, the host and the QQ sign-in listener under the names the listener reads.
    val accountData get() = userManage
    val userAccountData get() = userManage
    val baseActivity get() = activity
    val authListener get() = accountListener
    val binding get() = viewBinding
    /**
     * Bound as the layout's handler in onCreate.
     */
    val deleteListener = AccountManageListener(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.setup(window)
        // The binding must exist before setupObservers, because every observer callback writes
        // into it.
        viewBinding = DataBindingUtil.setContentView<AccountManageBinding>(this, R.layout.account_manage)

        // Must be created before setLoading, which asks it for the profile.
        viewModel = ViewModelProvider(activity).get(AccountManageViewModel::class.java)

        viewBinding.lifecycleOwner = this
        viewBinding.setHandler(deleteListener)
        // handleLoginResult sets this observable in place; without it the safe call there would
        // drop the value.
        viewBinding.setChecked(ObservableBoolean(false))
        viewBinding.setEnabled(ObservableBoolean(true))
        viewBinding.logoutButton.setOnClickListener { onHelpClick(it) }

        setupObservers()
        requestPermissions()
        // The first fetch passes false, while pull-to-refresh and showLoading pass true.
        setLoading()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Tencent login request code
        if (requestCode == 11101) {
            // A cancelled or empty result is ignored, so accountListener is not notified of it.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Tencent.onActivityResultData(requestCode, resultCode, data, accountListener)
                }
            }
        }
    }

    /**
     * Logs out whatever view was clicked, with no confirmation.
     */
    fun onHelpClick(view: View) {
        UserUtils.logout(activity)
    }

    private fun setLoading(loading: Boolean = false) {
        viewModel.fetchUserProfile(loading)
    }

    fun showLoading() {
        viewModel.fetchUserProfile(true)
    }

    /**
     * Only the third string slot is filled, with flag false; the QQ and WeChat links fill the
     * first slot and pass true.
     */
    fun uploadText(info: String) {
        launchUpload(ApiConfig.RequestParams.TEXT, false, null, null, info)
    }

    /** Links the QQ account whose access [token] the QQ sign-in delivers. */
    fun bindQqAccount(token: String) {
        launchUpload(ApiConfig.RequestParams.QQ, true, token)
    }

    /** Links the WeChat account whose authorization [code] the WeChat callback delivers. */
    fun bindWechatAccount(code: String) {
        launchUpload(ApiConfig.RequestParams.WECHAT, true, code)
    }

    fun onIdUpdateClick(view: View) {
        // Before profileData has succeeded, or when it reported false, the click only shows a
        // toast.
        if (loginUser == true) {
            startActivity(IDUpdateActivity::class.java)
        } else {
            ToastUtil.show(activity, getString(2131886669))
        }
    }

    private fun handleLoginResult(result: Result<Any>) {
        if (result.isSuccess) {
            // Expects a Boolean success value; failures are ignored here, leaving the switch as it
            // was.
            val checked = result.getOrNull() as Boolean
            viewBinding.checked?.set(checked)
        }
    }

    private fun handleBoolResult(result: Result<Any>) {
        if (result.isSuccess) {
            loginUser = result.getOrNull() as Boolean
            // The ID row gets this click listener only after a successful profileData result;
            // later results replace it.
            viewBinding.idItem.setOnClickListener { onIdUpdateClick(it) }
        }
    }

    private fun handleAccountUpdate(result: Result<AccountDataModel.AccountData>) {
        if (result.isSuccess) {
            userManage = result.getOrNull()
            viewBinding.setUserData(userManage)
            // Only a load started by pulling leaves the spinner running, so the toast follows a
            // finished manual refresh, not the first load.
            if (viewBinding.refreshLayout.isRefreshing) {
                activity.toast(2131886928)
                viewBinding.refreshLayout.isRefreshing = false
            }
        }
        // Checked apart from the success branch; a Result holds either a value or an exception,
        // never both.
        val error = result.exceptionOrNull()
        if (error != null) {
            viewBinding.refreshLayout.isRefreshing = false
            if (error is CodedException) {
                val code = error.code
                // The login session is no longer accepted by the server
                if (code == 401 || code == 403) {
                    UserManager.getInstance().logout()
                    UserUtils.logout(activity)
                } else {
                    ToastUtil.show(activity, error.message)
                }
            } else {
                ToastUtil.show(activity, error.message)
            }
        }
    }

    private fun setupObservers() {
        // Each observer receives results only while this activity is at least started.
        viewModel.accountData.observe(this) { handleAccountUpdate(it) }
        viewModel.securityData.observe(this) { handleLoginResult(it) }
        viewModel.profileData.observe(this) { handleBoolResult(it) }
    }

    private fun launchUpload(
        upload: ApiConfig.RequestParams,
        flag: Boolean,
        str1: String? = null,
        str2: String? = null,
        str3: String? = null,
    ) {
        // The block runs on the IO dispatcher and is cancelled when the activity's lifecycle is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = ConnectOauthCoroutine(upload, flag, str1, str2, str3, this))
    }

    private fun launchAccountLoad() {
        lifecycleScope.launch(block = logoutCoroutine(this))
    }

    /**
     * Configures pull-to-refresh only: the spinner takes the WoodUtils primary and accent colors,
     * and pulling refetches the profile with true.
     */
    private fun requestPermissions() {
        viewBinding.refreshLayout.setColorSchemeColors(with(WoodUtils) { activity.getPrimaryColor() }, with(WoodUtils) { activity.getAccentColor() })
        viewBinding.refreshLayout.setOnRefreshListener { setLoading(true) }
    }
}
