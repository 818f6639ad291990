/*
 * Passes the current decision list data to PostalCodeService.queryByCity and reports the result
 * with a toast.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.services.PostalCodeService

internal suspend fun DecisionFragment.backupDecisions(dialog:BottomActionDialog){
    PostalCodeService.queryByCity(DecisionsHelper.getDecisionListData()).onSuccess {
        CommonUtils.showToastResource(requireActivity(), R.string.message_backup_to_cloud_success)
        dialog.dismiss()
    }.onFailure {
        // On failure the dialog is left open, so the user can retry from it.
        CommonUtils.showToastMessage(requireContext(), it.message)
    }
}
