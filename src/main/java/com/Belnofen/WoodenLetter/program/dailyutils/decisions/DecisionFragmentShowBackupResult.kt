/*
 * Adds a suspend step to DecisionFragment that fetches backed-up decision data with
 * PostalCodeService.queryAllCities and acts on the Result it returns. A null or empty list shows a
 * toast and leaves the dialog open. A non-empty list closes the dialog, then either reloads and
 * shows the data or opens MemberSubActivity. A failure shows the error message.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.content.Intent
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.services.PostalCodeService

internal suspend fun DecisionFragment.showBackupResult(dialog: BottomActionDialog) {
    PostalCodeService.queryAllCities()
        .onSuccess { decisions ->
            if (decisions.isNullOrEmpty()) {
                CommonUtils.showToastResource(
                    requireActivity(),
                    R.string.message_account_has_not_been_backed_up_to_make_decision_data
                )
                return@onSuccess
            }

            dialog.dismiss()
            // DecisionsHelper.setDecisionList runs only when an account status exists, because &&
            // stops at the first false value; either check failing leads to the MemberSubActivity
            // branch.
            if (AccountCache.hasAccountStatus() && DecisionsHelper.setDecisionList(decisions)) {
                loadLocalDecisionData()
                selectDecisionByIndex(0)
                renderCatalog()
                CommonUtils.showToastMessage(
                    requireActivity(),
                    getString(
                        R.string.message_decision_data_download_success,
                        decisions.size.toString()
                    )
                )
            } else {
                val owner = requireActivity()
                // Starts nothing when the current activity is already MemberSubActivity or is
                // finishing or destroyed.
                if (
                    owner !is MemberSubActivity &&
                    !owner.isFinishing &&
                    !owner.isDestroyed
                ) {
                    owner.startActivity(
                        MemberSubActivity.getIntent(owner)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    )
                }
            }
        }
        .onFailure {
            CommonUtils.showToastMessage(requireContext(), it.message)
        }
}
