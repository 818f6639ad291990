/*
 * Keeps a text input in step with a NoteTextStyle. applyState parses the style against the current
 * text into size spans and a typing size. replaceText swaps the whole text under the isReplacing
 * flag before reapplying the style. currentState rebuilds a style from the live text only when
 * edits have marked it dirty. A TextChangeDispatcher is given this controller and registered on
 * the input at construction.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher

class BodyInputController(
    val input: DailyNoteBodyInput,
    val listener: ObserverTypes.RetryEvent,
) {
    /**
     * Set only while replaceText runs, and restored in its finally block even if the replace or
     * applyState throws.
     */
    var isReplacing = false
    var loading = false
    var dirty = false
    var state: NoteTextStyle = NoteTextStyle(null)
    var spans: List<MarkdownSpanLocation> = emptyList()
    var lastValue: Float? = null
    var hasResult = true
    val textWatcher = TextChangeDispatcher(5, this)
    var minOffset = 0
    var maxOffset = 0

    init {
        input.addTextChangedListener(textWatcher)
    }

    var lastOffset = 0

    var seenKeys = emptySet<String>()

    /**
     * Clears dirty and loading, and sets hasResult from whether parsing succeeded. On a null
     * parse, spans become empty and lastValue becomes null. input.text must be non-null for the
     * final span application.
     */
    fun applyState(style: NoteTextStyle) {
        state = style
        val parsed = parseStyle(style, input.text.toString())
        @Suppress("UNCHECKED_CAST")
        spans = (parsed?.ranges as List<MarkdownSpanLocation>?) ?: emptyList()
        lastValue = parsed?.typingSp
        dirty = false
        hasResult = parsed != null
        loading = false
        applySizeSpans(input.text!!, spans)
    }

    fun replaceText(text: String, style: NoteTextStyle, selectionStart: Int, selectionEnd: Int) {
        isReplacing = true
        try {
            // The edit goes through the existing Editable, so the watcher added in init observes
            // it while isReplacing is true.
            input.text!!.replace(0, input.length(), text)
            applyState(style)
            // Both ends are clamped to the new length, so a saved end of 120 on a 40-character
            // text becomes 40.
            input.setSelection(
                selectionStart.coerceIn(0, input.length()),
                selectionEnd.coerceIn(0, input.length()),
            )
        } finally {
            isReplacing = false
        }
    }

    /**
     * Returns the stored state unless the text is dirty and either the last parse succeeded or
     * loading is set. When dirty is false, or hasResult and loading are both false, edits are not
     * folded into the result.
     */
    fun currentState(): NoteTextStyle =
        if (dirty && (hasResult || loading)) {
            buildStyle(
                value = input.text.toString(),
                spans = spans,
                capturedOffset = lastValue,
                profile = state,
            )
        } else {
            state
        }
}
