/*
 * Acts as a one-argument function picked by seed. It can match an express order's text against
 * template ignoring case, or copy PDF options with a cleaned name. It can also point a request
 * builder at template as a GET, or pass template and a PdfState to PdfViewModel.applyValue. Each
 * branch casts the item, so a wrong type throws ClassCastException.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressOrderInfo
import okhttp3.Request
import app.pdf.PdfOptions
import app.pdf.PdfState
import app.pdf.PdfViewModel

class FileNameInvoker(@JvmField val template: String, @JvmField val seed: Int) : (Any?) -> Any {
    // The seed selects which of the merged lambda bodies runs.
    override fun invoke(item: Any?): Any = when ((((seed xor 6630) * 28379 - 31492) xor -19941)) {
        -188129918 -> (item as ExpressOrderInfo).order.contains(template, true)
        -188111880 -> {
            val options = item as PdfOptions
            // Turns the value into a safe file name, falling back to "document".
            val name = template.substringBefore('.', template)
                    .replace(Regex("[\\p{Cntrl}\\\\/:*?\"<>|]"), "_")
                    .trim()
                    .trim('.')
                    .take(80)
            options.copy(name = if (name.isBlank()) "document" else name)
        }
        -188083949 -> {
            val builder = item as Request.Builder
            builder.url(template)
            builder.get()
            // The builder is changed in place, so this branch returns Unit.
            Unit
        }
        else -> PdfViewModel.applyValue(template, item as PdfState)
    }
}
