/*
 * Handles a tap on a courier company entry for the express query fragment. Every type writes the
 * company into the activity's company text view and passes it to setTrackingNumber.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import android.view.View
import app.math.ToolUtils
import com.Belnofen.WoodenLetter.BaseActivity

class CompanyChipClickListener(
    private val host: ExpressQueryFragment,
    private val company: String,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 also picks the view model's company from ToolUtils.normalizeCourierCode, using
        // the saved last-queried company and this one. It also empties the phone input.
        if (type == 0) {
            val saved = BaseActivity.getShareData(
                "last_query_courier_company",
                null,
            )
            host.viewModel.selectCompany(
                ToolUtils.normalizeCourierCode(saved, company),
            )
            host.viewModel.phoneInput.value = ""
            host.queryActivity.companyTextView?.text = company
            host.setTrackingNumber(company)
            return
        }

        host.queryActivity.companyTextView?.text = company
        host.setTrackingNumber(company)
    }
}
