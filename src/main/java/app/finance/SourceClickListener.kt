/*
 * Acts on a published inflation rate chosen in a dialog. Mode 0 writes its rate and year into the
 * inflation and cpi_year inputs and rebuilds the form; any other mode opens its source link.
 */
package app.finance

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.Belnofen.WoodenLetter.R

class SourceClickListener(
    private val fragment: FinancialCalculatorFragment,
    private val count: PublishedRate,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        when (mode) {
            0 -> {
                val model = fragment.getViewModel()
                // toPlainString keeps the rate out of exponent notation; for example, 1E+1 becomes
                // 10.
                model.updateInput("inflation", count.rate.toPlainString())
                fragment.getViewModel().updateInput("cpi_year", count.year.toString())
                fragment.rebuildForm()
            }
            else -> runCatching {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(count.sourceUrl)))
            }.onFailure {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.finance_source_unavailable,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
