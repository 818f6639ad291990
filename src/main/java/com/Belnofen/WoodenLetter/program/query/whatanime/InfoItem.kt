/*
 * Pairs a string resource id for a row label with its text.
 */
package com.Belnofen.WoodenLetter.program.query.whatanime

class InfoItem(val resId: Int, val text: String)
