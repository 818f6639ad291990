package com.Belnofen.WoodenLetter.activitys.user

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.services.AccountRepository
import app.ui.binding.LoginContentBinding

/**
 * The channel and code are sent to loginViaConnect together with the entered account and password.
 * They are kept in the arguments, so the dialog that the system recreates still has them.
 */
class LoginDialog() : DialogFragment() {
    constructor(channel: AccountRepository.ChannelType, code: String) : this() {
        arguments = Bundle().apply {
            putString("channel", channel.name)
            putString("code", code)
        }
    }

    val channel: AccountRepository.ChannelType
        get() = AccountRepository.ChannelType.valueOf(requireArguments().getString("channel")!!)
    val code: String
        get() = requireArguments().getString("code")!!

    /**
     * Set in onCreateDialog. The read methods and both click listeners throw if they run before
     * then.
     */
    lateinit var binding: LoginContentBinding
    var callback: AccountDataCallback? = null

    /** true while creating a new account, false while connecting an existing one */
    var isRegisterMode = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_login_via_connect, null, false)
        val dialog = BottomSheetEditDialog(requireActivity())
        dialog.setContentView(binding.root)
        dialog.setFullHeight()
        dialog.setRoundedBackground()
        (binding.passwordLayout.editText ?: null)!!.onFocusChangeListener =
            InputFocusValidator(
                binding.passwordLayout, 1
            )
        (binding.passwordLayout.editText ?: null)!!.addTextChangedListener(
            InputTextWatcher(
                binding.passwordLayout, 1
            )
        )
        // Mode 0 validates and submits. Mode 1 switches between register and connect.
        binding.actionButton.setOnClickListener(LoginClickListener(this, 0))
        binding.forgotPasswordText.setOnClickListener(LoginClickListener(this, 1))
        return dialog
    }

    fun readPassword(): String {
        return binding.passwordInput.text.toString()
    }

    fun readAccount(): String {
        return binding.usernameInput.text.toString()
    }
}
