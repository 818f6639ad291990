package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import arrays.ArrayUtils
import com.Belnofen.WoodenLetter.daily.ScreenTimeFunction
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity

/**
 * Kind 0 always carries a ValvaRexFragment and any other kind a PerlerBeadActivity. Only the
 * typed constructors set kind, so the casts in invoke hold.
 */
class ScreenTimeTask private constructor(
    val kind: Int,
    val payload: Any,
    val flag: Boolean
) : () -> Any? {
  constructor(flag: Boolean, activity: PerlerBeadActivity)
      : this(1, activity, flag)

  constructor(fragment: ValvaRexFragment, flag: Boolean)
      : this(0, fragment, flag)

  override fun invoke(): Any? {
    when(kind) {
      0 -> {
        val fragment = payload as ValvaRexFragment
        ArrayUtils.forEachItem(
            arrayOf(fragment.bitHour, fragment.bitMinute, fragment.bitSecond),
            ScreenTimeFunction(fragment, flag)
        )
      }
      else -> {
        val activity = payload as PerlerBeadActivity
        // When flag is false, nothing happens.
        if (flag) {
          activity.generatePattern()
        }
      }
    }
    // Always returns Unit, whatever the kind.
    return Unit
  }
}
