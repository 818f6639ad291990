/*
 * Runs one code-editor action picked by kind: kind 0 empties the page's editor and makes a new
 * script context, and any other kind reads the editor text and passes it on through
 * StringResultCallback.
 */
package app.ellefen

import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorFunction

class ActionHandler(
    val fragment: ElleFenFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> Unit.apply {
            fragment.webView?.evaluateJavascript("""codeEditor.setValue("");""", null)
            fragment.viewModel.createContext()
        }

        1 -> Unit.apply {
            // The text is URL-encoded so the JSON string result has no escapes, because
            // StringResultCallback only cuts the quotes and URL-decodes.
            fragment.webView?.evaluateJavascript(
                """encodeURIComponent(codeEditor.getValue())""",
                StringResultCallback(ProtractorFunction(18))
            )
        }

        else -> Unit.apply {
            fragment.webView?.evaluateJavascript(
                """encodeURIComponent(codeEditor.getValue())""",
                StringResultCallback(ConsoleMessageHandler(fragment, 1))
            )
        }
    }
}
