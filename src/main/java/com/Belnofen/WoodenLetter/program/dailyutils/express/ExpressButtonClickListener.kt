/*
 * Dispatches button taps on the express query screen by a type code. 0 opens the favourites
 * activity through the fragment's result launcher, and 1 and 2 lead to the company dialog. 3
 * clears the remembered last query, and 4 saves a new favourite from the creation dialog. Any
 * other code adds or removes the current query in favourites. State lives on the fragment and its
 * view model, and changes to favorites are written to CourierDataStore in a coroutine on the
 * fragment's lifecycle scope.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.launch

class ExpressButtonClickListener(
    private val fragment: ExpressQueryFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val intent =
                    Intent(
                        fragment.requireActivity(),
                        CourierFavoritesActivity::class.java,
                    )
                fragment.resultLauncher.launch(intent)
            }
            1 -> {
                val companies = fragment.viewModel.companies.value
                // With no companies loaded yet, this tap starts loadCompanies instead of showing
                // the dialog.
                if (companies.isNullOrEmpty()) {
                    fragment.viewModel.loadCompanies()
                } else {
                    fragment.showCompanyDialog()
                }
            }
            2 -> fragment.showCompanyDialog()
            3 -> {
                // Both stored keys are overwritten, and then the last-courier layout, if present,
                // is hidden with animation.
                BaseActivity.setShareData(
                    "last_query_courier",
                    "",
                )
                BaseActivity.setShareData(
                    "last_query_courier_company",
                    "",
                )
                fragment.lastCourierLayout?.let {
                    WoodUtils.setVisibilityAnimated(it, false)
                }
            }
            4 -> {
                val orderInfo = ExpressOrderInfo()
                val companyName = fragment.viewModel.companyInput.value.orEmpty()
                var company =
                    if (companyName.isBlank()) "auto" else companyName
                val inputText =
                    fragment.mOrderNumberEdtTxt.text.toString()
                // An empty order number marks the field with an error and returns before anything
                // is added.
                if (inputText.isEmpty()) {
                    fragment.mOrderNumberEdtTxt.error =
                        fragment.requireActivity().getString(R.string.prompt_not_entered)
                    return
                }
                // The phone is kept only when the whole input is exactly four digits. For example,
                // 1234 is stored, while 123 or 12345 leaves phone unset.
                if (
                    Regex("[0-9]{4}").matches(
                        fragment.viewModel.phoneInput.value.orEmpty(),
                    )
                ) {
                    orderInfo.phone = fragment.viewModel.phoneInput.value
                }
                orderInfo.order = fragment.mOrderNumberEdtTxt.text.toString()
                if (fragment.mRemarkEdtTxt.text.toString().isEmpty()) {
                    orderInfo.remark = fragment.requireActivity().getString(R.string.not_remark)
                } else {
                    orderInfo.remark = fragment.mRemarkEdtTxt.text.toString()
                }
                orderInfo.company = company
                // The in-memory list and the button are updated first, and the file write follows
                // in the coroutine.
                fragment.favorites.add(orderInfo)
                fragment.creationDialog.hide()
                fragment.updateFavoriteButton()
                fragment.lifecycleScope.launch { SaveOrdersAfterAddCoroutine(fragment) }
            }
            else -> {
                // Throws if queryText is null. Matching ignores case, so ab12 and AB12 count as
                // the same favourite. All matches are removed, or, with none, the creation dialog
                // opens with the order filled in and the remark cleared.
                val order = fragment.queryText!!.toString().trim()
                if (fragment.favorites.any { it.order.equals(order, ignoreCase = true) }) {
                    fragment.favorites.removeAll { favorite: ExpressOrderInfo ->
                        favorite.order.equals(order, ignoreCase = true)
                    }
                    fragment.lifecycleScope.launch { SaveOrdersAfterDeleteCoroutine(fragment) }
                    fragment.updateFavoriteButton()
                } else {
                    fragment.mOrderNumberEdtTxt.setText(order)
                    fragment.mRemarkEdtTxt.text.clear()
                    fragment.creationDialog.show()
                }
            }
        }
    }
}
