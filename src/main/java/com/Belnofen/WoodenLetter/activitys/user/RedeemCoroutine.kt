/*
 * Submits the code typed into binding.editInput to UserService.redeem and updates the
 * TransitionFragment with the outcome. Either branch first resets the form through
 * RedeemMemberFragment.resetForm. Failure shows a toast with the error message. Success animates
 * the result card, swaps the redeem layout for the result layout, fills in the texts and sets
 * redeemed.
 */
package com.Belnofen.WoodenLetter.activitys.user

import androidx.core.view.isGone
import androidx.core.view.isVisible
import animation.ErrorLog
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.UserService
import com.Belnofen.WoodenLetter.util.WoodUtils
import anim.DanmakuEditBinding
import common.showToastMessage

suspend fun TransitionFragment.redeemMember() {
    UserService.redeem(binding.editInput.text.toString()).onFailure {
        RedeemMemberFragment.resetForm(this)
        requireContext().showToastMessage(getString(R.string.message_redeem_error, it.message))
    }.onSuccess { result ->
        RedeemMemberFragment.resetForm(this)
        result!!
        ErrorLog.startAnimation(binding.resultCard, DanmakuEditBinding())
        binding.run {
            redeemLayout.isGone = true
            resultLayout.isVisible = true
            // more than 25550 days is shown as a lifetime membership
            titleText.setTextColor(
                if (result.days > 25550) requireContext().getColor(R.color.yellow)
                else WoodUtils.getAccentColor(requireContext())
            )
            // With 25551 days the title reads as a lifetime membership in yellow; with 25550 it
            // shows the day count in the accent color.
            titleText.text = if (result.days > 25550) {
                getString(R.string.life_member)
            } else getString(R.string.message_member_days, result.days.toString())
            footerText.text = result.message
            actionButton.text = getString(R.string.label_next_redeem)
            redeemed = true
        }
    }
}
