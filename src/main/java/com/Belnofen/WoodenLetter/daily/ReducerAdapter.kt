package com.Belnofen.WoodenLetter.daily

import app.blocks.BiBooleanFunction

/**
 * Page progress sink of a PDF export. Kind 2 is the system print writer, which has no progress
 * view of its own, so it takes the counts and shows nothing.
 */
class ReducerAdapter(private val kind: Int) : BiBooleanFunction {
    override fun invoke(done: Int, total: Int) {}
}
