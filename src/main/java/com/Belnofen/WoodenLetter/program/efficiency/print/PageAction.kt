package com.Belnofen.WoodenLetter.program.efficiency.print

class PageAction(
    private val owner: PrintToolsFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        // Only kind 3 (the error message) is constructed.
        val signature = arg as Throwable
        return owner.printViewModel.errorMessage(signature)
    }
}
