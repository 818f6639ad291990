/*
 * Pairs a courier code with its display name; @Keep stops shrinker renaming.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import androidx.annotation.Keep

@Keep
data class ExpressCompany(val code: String, val name: String)
