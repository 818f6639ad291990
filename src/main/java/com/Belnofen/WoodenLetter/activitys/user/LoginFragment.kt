/*
 * A tap on the sign-in button reads and checks the two fields, then runs the password login in the
 * view's lifecycle scope while the button is disabled. The AccountCache version is read before the
 * request starts, so onSignedIn stores the result only if no other session was written in the
 * meantime. toLoginData then copies the account into the LoginDataModel shape for the callback.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.host.BaseFragment
import cn.lanrofen.databinding.model.AccountDataModel
import cn.lanrofen.databinding.model.LoginDataModel
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.services.AccountRepository
import common.CommonUtils
import kotlinx.coroutines.launch

/**
 * Program 29: signs in with an account and password inside the program host. The signed-in
 * account is kept in AccountCache, handed to the callback as a LoginDataModel, and the host closes.
 */
class LoginFragment : BaseFragment() {

    /** Told of each successful sign-in. */
    fun interface LoginCallback {
        fun onLogin(model: LoginDataModel)
    }

    /**
     * When this is null, a sign-in still updates the cache and closes the host, but nobody is
     * told.
     */
    var callback: LoginCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val button = view.findViewById<View>(R.id.login_button)
        button.setOnClickListener {
            // The account is trimmed but the password is sent as typed. An empty password is not
            // refused here.
            val account = view.findViewById<EditText>(R.id.login_target_edit_text).text.toString().trim()
            val password = view.findViewById<EditText>(R.id.password_edttxt).text.toString()
            if (account.isEmpty()) {
                CommonUtils.showToastResource(requireContext(), R.string.prompt_account_is_empty)
                return@setOnClickListener
            }
            button.isEnabled = false
            // This is taken before the request, so a sign-in that ends after another session
            // change cannot overwrite the newer session.
            val version = AccountCache.getVersion()
            viewLifecycleOwner.lifecycleScope.launch {
                AccountRepository.loginByPassword(account, password)
                    .onSuccess { onSignedIn(it.accountData, version) }
                    .onFailure { CommonUtils.showToastMessage(requireContext(), it.message ?: getString(R.string.login_error)) }
                // This runs after both success and failure. After a success the activity is
                // already finishing.
                button.isEnabled = true
            }
        }
    }

    private fun onSignedIn(data: AccountDataModel.AccountData, version: Long) {
        // As on the login screen: a session changed meanwhile keeps the newer one.
        if (!AccountCache.updateIfVersion(data, version)) {
            CommonUtils.showToastResource(requireContext(), R.string.sync_session_changed)
            return
        }
        CommonUtils.showToastResource(requireContext(), R.string.message_login_success)
        callback?.onLogin(toLoginData(data))
        requireActivity().finish()
    }

    /**
     * The result code is always 0. The user fields stay null when the account data has no profile.
     */
    private fun toLoginData(data: AccountDataModel.AccountData) = LoginDataModel().apply {
        code = 0
        this.data = LoginDataModel.UserAccountData().apply {
            authToken = data.authToken
            oauthList = data.externalAccounts
            userInfo = LoginDataModel.UserAccountData.UserInfoDTO().apply {
                val profile = data.profile
                uid = profile?.uid
                uname = profile?.username
                avatar = profile?.avatar
                email = profile?.email
                phone = profile?.phone
            }
        }
    }
}
