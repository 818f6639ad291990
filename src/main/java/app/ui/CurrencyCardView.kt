/*
 * Shows one currency: setting currencyItem copies its name, flag and code into the bound views,
 * and text reads or writes the edit field. binding must be assigned before either property is
 * used.
 */
package app.ui

import android.content.Context
import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.databinding.WidgetCurrencyCardBinding
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyItem

class CurrencyCardView(context: Context) : LinearLayout(context) {

    lateinit var binding: WidgetCurrencyCardBinding

    var currencyItem: CurrencyItem? = null
        set(value) {
            field = value
            // A null item is stored, but the name, flag and code already on screen are left as
            // they were.
            value?.run {
                binding.currencyText.setText(name)
                binding.flag.text = flag
                binding.tag.text = code
            }
        }

    var text: String
        get() = binding.editText.text.toString()
        set(value) {
            binding.editText.setText(value)
        }
}
