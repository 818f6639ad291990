/*
 * Handles console data by kind: kind 0 shows a message list, or a usage hint when it is empty, and
 * any other kind runs a script string in the view model's context and stores any failure text in
 * its messages.
 */
package app.ellefen

import app.math.PremiumConfigHelper

class ConsoleMessageHandler(
    val fragment: ElleFenFragment,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        // p1 must be a List here; any other type makes the cast throw.
        0 -> if ((p1 as List<String>).size < 1) fragment.consoleViewAdapter.setList(
            PremiumConfigHelper.singletonListOf<String>(
                "use console.log(\"\") to print message"
            )
        ) else {
            fragment.consoleViewAdapter.setList(p1)
            // Scrolls to the last entry, so a list of 5 messages shows position 4.
            fragment.consoleView.scrollToPosition(p1.size - 1)
        }

        else -> {
            val logMsg: String = p1 as String
            val state: ScriptViewModel = fragment.viewModel
            if (logMsg.trim().isNotEmpty()) {
                // A null context skips the run and records nothing, and an exception is caught and
                // becomes a message instead of crashing.
                val result = runCatching { state.context?.executeVoidScript(logMsg) }
                if (result.isFailure) {
                    state.messages.add("${result.exceptionOrNull()?.message}")
                }
            }
            Unit
        }
    }


}
