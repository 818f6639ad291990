/*
 * Suspend action that re-enables the dialog's OK button however it ends, then sends the phone
 * check, the PostalCodeService query for the given string, and the resulting text or error message
 * into the dialog through the formatter.
 */
package com.Belnofen.WoodenLetter.routers

import app.error.CommonUtils
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.activitys.user.verifyPhone
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.services.PostalCodeService

class CoupletLoadLambda(private val activity: BaseActivity, private val string: String, private val dialog: InputDialog, private val owner: ResultTextFormatter) {

    suspend operator fun invoke() {
        try {
            // This early return still runs the finally block, so a failed check leaves the button
            // enabled.
            if (!verifyPhone(activity)) return

            PostalCodeService.queryByZone(string).onSuccess {
                owner.setResultText(dialog, it.data.text)
            }.onFailure {
                CommonUtils.showToastMessage(activity, it.message)
                // A null message becomes the text "null" through toString.
                owner.setResultText(dialog, it.message.toString())
            }
        } finally {
            dialog.getPositiveButton().isEnabled = true
        }
    }
}
