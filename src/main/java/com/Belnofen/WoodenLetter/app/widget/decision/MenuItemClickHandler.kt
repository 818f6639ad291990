/*
 * Handles options-menu clicks by kind. Only kind 1 does anything: it casts the target to
 * CurrencyConvertActivity and shares its cards through the chooser. Every click returns true,
 * including those of other kinds, so each is consumed.
 */
package com.Belnofen.WoodenLetter.app.widget.decision

import android.content.Intent
import android.view.MenuItem
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyConvertActivity

/** Options-menu clicks; kind 1 shares the currency converter's cards (flag, name, amount, code) as text. */
class MenuItemClickHandler(private val kind: Int, private val target: Any) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind == 1) {
            val activity = target as CurrencyConvertActivity
            // Cards without a currency item are skipped, and an empty amount is sent as "0"; each
            // card becomes one line.
            val text = activity.getCards().mapNotNull { card ->
                card.currencyItem?.let { "${it.flag} ${it.name}  ${card.text.ifEmpty { "0" }} ${it.code}" }
            }.joinToString("\n")
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(send, item.title))
        }
        return true
    }
}
