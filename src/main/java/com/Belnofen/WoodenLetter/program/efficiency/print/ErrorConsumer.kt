/*
 * Passes an error to the fragment's view model only while the fragment is added and has its root
 * view.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import java.util.function.Consumer

class ErrorConsumer(
    private val owner: PrintToolsFragment,
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val error = value as Exception?
        if (!owner.isAdded || owner.rootView == null) return
        owner.printViewModel.onError(error!!)
    }
}
