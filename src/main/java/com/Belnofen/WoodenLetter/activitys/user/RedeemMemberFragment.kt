/*
 * Shows a form with one text input and an action button, whose clicks go to ClickDispatcher
 * together with this fragment. The binding is created in onCreateView, and onViewCreated and
 * resetForm both depend on it. resetForm takes the fragment as a parameter, so code outside the
 * fragment can re-enable the button and empty the input.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.host.BaseFragment
import app.ui.binding.CardFormBindingBase
import app.camera.CommonUtils
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher
import com.Belnofen.WoodenLetter.util.WoodUtils

class RedeemMemberFragment : BaseFragment() {
    /**
     * This single backing value is read and written by both isResultShown and redeemed.
     */
    var flag = false

    // Whether a redeem result is shown, under the names the click dispatcher and the redeem step use.
    var isResultShown: Boolean
        get() = flag
        set(value) { flag = value }
    var redeemed: Boolean
        get() = flag
        set(value) { flag = value }
    lateinit var binding: CardFormBindingBase

    companion object {
        @JvmStatic
        fun resetForm(target: RedeemMemberFragment) {
            // Enabling the button again lets another entry be submitted once the input is emptied.
            CommonUtils.enableButton(target.binding.actionButton)
            target.binding.editInput.setText("")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CardFormBindingBase.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        WoodUtils.setSystemBarsLight(requireActivity().window, true)
        binding.actionButton.setOnClickListener(ClickDispatcher(8, this))
    }
}
