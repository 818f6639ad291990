package com.Belnofen.WoodenLetter.activitys.user

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import views.enableButton

/** The account-delete screen's buttons: mode 0 deletes the account, mode 1 leaves the screen. */
class EditTool(private val fragment: AccountDeleteFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            fragment.lifecycleScope.launch { fragment.deleteAccountLambda() }
        } else {
            fragment.requireActivity().finish()
        }
    }
}

/** Keeps the delete button disabled while the risk prompt is read, then makes it usable. */
suspend fun AccountDeleteFragment.deleteButtonState() {
    delay(5_000)
    deleteButton.enableButton()
}
