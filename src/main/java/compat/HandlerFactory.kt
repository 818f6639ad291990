package compat

import android.text.PrecomputedText
import android.widget.TextView
import androidx.annotation.RequiresApi

/** Platform text calls of newer API levels, for the callers that check the level first. */
object HandlerFactory {
    @RequiresApi(28)
    @JvmStatic
    fun getTextMetricsParams(textView: TextView): PrecomputedText.Params = textView.textMetricsParams

    /** The locale's digits 0 to 9, each as a string. */
    @JvmStatic
    fun getDigitStrings(symbols: java.text.DecimalFormatSymbols): Array<String> =
        Array(10) { (symbols.zeroDigit + it).toString() }

    @RequiresApi(28)
    @JvmStatic
    fun setFirstBaselineToTopHeight(textView: TextView, height: Int) {
        textView.firstBaselineToTopHeight = height
    }
}
