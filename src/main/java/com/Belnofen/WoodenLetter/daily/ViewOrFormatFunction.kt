/*
 * Two callbacks in one class. Kind 0 adds the date strip to the LinearLayout it receives and
 * returns Unit. Any other kind turns a skeleton string into the best date-time pattern for the
 * strip theme's locale.
 */
package com.Belnofen.WoodenLetter.daily

import android.text.format.DateFormat
import android.widget.LinearLayout

class ViewOrFormatFunction(
  val dateStrip: DateStripView,
  val kind: Int
) : (Any?) -> Any? {

  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        (value as LinearLayout).addView(dateStrip)
        return Unit
      }

      else -> {
        return DateFormat.getBestDateTimePattern(dateStrip.theme.locale, value as String)
      }
    }
  }
}
