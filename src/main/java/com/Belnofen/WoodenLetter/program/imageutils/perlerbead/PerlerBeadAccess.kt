package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.content.Context
import com.Belnofen.WoodenLetter.daily.AccountSession

/** The membership gate of pattern generation. */
object PerlerBeadAccess {
    /** Only an active membership may generate patterns. */
    fun canGenerate(context: Context): Boolean = AccountSession.isPremiumActive()
}
