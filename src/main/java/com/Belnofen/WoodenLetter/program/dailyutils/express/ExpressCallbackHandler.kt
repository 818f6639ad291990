/*
 * Serves as one callback for observed view model values, with callbackId choosing the reaction.
 * The reactions are refreshing the phone hint and company text, syncing the phone field, clearing
 * results, reporting a query failure, or toggling the loading banner. Each id reads arg as a
 * different type, so an id must be paired with the matching value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import android.view.ViewGroup
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.LoginDialogs
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import app.exception.AppException

class ExpressCallbackHandler(
    private val fragment: ExpressQueryFragment,
    private val callbackId: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (callbackId) {
            0, 1, 2 -> fragment.updatePhoneHint()

            3 -> {
                fragment.updatePhoneHint()
                fragment.updateCompanyText()
                fragment.phoneEditText.error = null
            }

            4 -> fragment.updateCompanyText()

            5 -> {
                // Skips setText when the field already holds the value, since setText would reset
                // the cursor and fire text listeners again.
                val phoneInput = arg as String
                if (fragment.phoneEditText.text.toString() != phoneInput) {
                    fragment.phoneEditText.setText(phoneInput)
                }
            }

            6 -> {
                // With a null adapter nothing is cleared.
                fragment.adapter?.apply {
                    data = emptyList()
                    notifyDataSetChanged()
                }
                // Fails early if the view model is not yet initialized
                fragment.viewModel
            }

            7 -> {
                // A null failure is ignored. Otherwise the stored failure is reset to null so it
                // is not reported twice.
                val result = arg as QueryFailure?
                if (result == null) {
                    return
                }
                val error = result.cause
                fragment.viewModel.queryFailure.value = null
                // An AppException opens the login prompt. An auto query that fails while the input
                // is still auto gets a long snackbar, whose action opens the company dialog
                // through ExpressButtonClickListener type 2. Every other failure goes to
                // o0000O0_2.OooOOoo with the context.
                if (error is AppException) {
                    LoginDialogs.showLoginPrompt(fragment.requireActivity())
                } else if (result.company == "auto") {
                    if (fragment.viewModel.companyInput.value == "auto") {
                        val detail =
                            error.message
                                ?: fragment.getString(R.string.not_courier_info)
                        // A blank message line is dropped, and the fallback string is used only
                        // when the message is null.
                        val text =
                            listOfNotNull(
                                if (detail.isBlank()) null else detail,
                                fragment.getString(R.string.express_auto_query_failed),
                            ).joinToString("\n")
                        val snackbar = Snackbar.make(fragment.rootView, text, Snackbar.LENGTH_LONG)
                        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
                            .messageView.maxLines = 4
                        snackbar.setAction(
                            R.string.express_select_company,
                            ExpressButtonClickListener(fragment, 2),
                        )
                        snackbar.show()
                    } else {
                        val context = fragment.requireContext()
                        o0000O0_2.OooOOoo(context, "requireContext(...)", error, context)
                    }
                } else {
                    val context = fragment.requireContext()
                    o0000O0_2.OooOOoo(context, "requireContext(...)", error, context)
                }
            }

            else -> {
                // Any other id reads arg as a Boolean loading flag.
                val loading = arg as Boolean
                if (loading) {
                    fragment.showBanner()
                } else {
                    fragment.hideBanner()
                }
            }
        }
    }
}
