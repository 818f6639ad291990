/*
 * Shows the password form and wires its confirm button to ClickDispatcher with code 9 and this
 * fragment. The key_has_password argument picks the mode: when it is false, the title asks to set
 * a password and the old-password field is hidden. The input fields are bound in onViewCreated, so
 * reading them or their aliases before then throws UninitializedPropertyAccessException.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isGone
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.textfield.TextInputEditText
import views.getInputLayout

class ResetPasswordFragment : BaseFragment() {
    /**
     * Defaults to true, so a missing arguments bundle or missing key keeps reset mode with the
     * old-password field visible.
     */
    var hasPassword = true
    lateinit var oldPasswordInput: TextInputEditText
    lateinit var newPasswordInput: TextInputEditText
    lateinit var confirmPasswordInput: TextInputEditText
    lateinit var confirmButton: Button

    // The fields under the names of their layout ids, which the click dispatcher reads.
    val oldPasswordEdttxt get() = oldPasswordInput
    val newPasswordEdttxt get() = newPasswordInput
    val newPasswordConfirmEdttxt get() = confirmPasswordInput

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_reset_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { hasPassword = it.getBoolean("key_has_password", true) }
        view.findViewById<TextView>(R.id.title).setText(
            if (hasPassword) R.string.title_reset_password else R.string.label_set_password
        )
        WoodUtils.setSystemBarsLight(requireActivity().window, true)
        oldPasswordInput = view.findViewById(R.id.old_password_edttxt)
        if (!hasPassword) {
            // The field is still bound even when its layout is hidden, so oldPasswordEdttxt stays
            // readable after this point.
            oldPasswordInput.getInputLayout().isGone = true
        }
        newPasswordInput = view.findViewById(R.id.new_password_edttxt)
        confirmPasswordInput = view.findViewById(R.id.new_password_confirm_edttxt)
        confirmButton = view.findViewById(R.id.confirm_button)
        confirmButton.setOnClickListener(ClickDispatcher(9, this))
    }
}
