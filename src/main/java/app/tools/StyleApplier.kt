package app.tools

import app.pdf.PdfOptions

/**
 * One setting of the PDF tool's options, picked by [field], set from the chosen row [index]:
 * 1 one PDF per image (row 1), 2 PNG instead of JPG (row 1), 3 paper, 4 orientation,
 * 5 quality (72, 150 or 300 dpi), 6 margin.
 */
class StyleApplier(private val index: Int, private val field: Int) : (Any?) -> Any? {
    override fun invoke(options: Any?): Any? {
        val current = options as PdfOptions
        return when (field) {
            1 -> current.copy(separate = index == 1)
            2 -> current.copy(png = index == 1)
            3 -> current.copy(paper = index)
            4 -> current.copy(orientation = index)
            5 -> current.copy(dpi = DPI_VALUES.getOrElse(index) { current.dpi })
            else -> current.copy(margin = index)
        }
    }

    companion object {
        private val DPI_VALUES = listOf(72, 150, 300)
    }
}
