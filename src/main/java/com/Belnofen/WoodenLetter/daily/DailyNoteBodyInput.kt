/*
 * An EditText for a note body that routes keys, IME connections, drops, received content,
 * context-menu actions, accessibility actions and an input filter through requestEditing or
 * contentMutationAllowed, so that text changes are refused while editing is not permitted. Setting
 * previewReadOnly turns off focus, cursor, long-press and the soft keyboard together. Selection
 * and layout changes are reported through onCaretChanged and onSelectionRecorded, filtered against
 * the last seen values. Those reports are skipped while preserveSelectionForTool runs an action.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.DragEvent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ContentInfoCompat

open class DailyNoteBodyInput @JvmOverloads constructor(
    c: Context,
    set: AttributeSet?,
) : AppCompatEditText(c, set) {
    var onCaretChanged: (() -> Unit)? = null
    var onExplicitSelection: (() -> Any?)? = null
    var onSelectionRecorded: ((Int, Int) -> Any?)? = null
    var externalCaretManaged = false
    /**
     * Both start at -1, so the first reported selection normally counts as a change.
     */
    private var lastStart: Int = -1
    private var lastEnd: Int = -1
    internal var editPermission: (() -> Any?)? = null
    internal var contentMutationAllowed: (() -> Any?)? = null
    /**
     * Null until the first layout, so that layout always counts as a change.
     */
    private var lastGeometry: List<Int>? = null
    /**
     * A depth counter rather than a flag, so nested preserveSelectionForTool calls keep callbacks
     * silenced until the outermost call ends.
     */
    private var toolSelectionDepth = 0

    internal var previewReadOnly = false
        set(value) {
            if (field == value) return

            field = value

            showSoftInputOnFocus = !value

            isCursorVisible = !value

            isFocusable = !value

            isFocusableInTouchMode = !value

            isLongClickable = !value

            // The view can no longer take focus, so dropping focus here keeps a caret or keyboard
            // from lingering on it.
            if (value) clearFocus()
        }

    init {
        // While mutations are not allowed, the replaced text is handed back unchanged.
        filters = filters + InputFilter { _, _, _, dest, destinationStart, destinationEnd ->
            restrictedSubSequence(this, dest, destinationStart, destinationEnd)
        }
    }

    internal fun preserveSelectionForTool(start: Int, end: Int, action: () -> Unit) {
        toolSelectionDepth++
        try {
            action()
        } finally {
            // The action may have changed the text. For example, if the text is now 5 long, a
            // start of 8 is skipped and the selection the action left stays.
            if (start in 0..length() && end in 0..length()) setSelection(
                start, end
            )
            // Decremented only after setSelection, so the selection change it triggers is not
            // reported either.
            toolSelectionDepth--
        }
    }

    override fun onCheckIsTextEditor(): Boolean = !previewReadOnly && super.onCheckIsTextEditor()

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // When any check fails, no input connection exists. Otherwise, requestEditing is handed to
        // the wrapper as a reference so it can be asked again later.
        if (previewReadOnly || contentMutationAllowed?.invoke() == false || !requestEditing()) return null

        return super.onCreateInputConnection(outAttrs)?.let {
            DailyNoteInputConnection.wrap(
                it, ::requestEditing
            )
        }
    }

    override fun onDragEvent(event: DragEvent): Boolean {
        // A refused drop returns true as handled, so the base view never inserts the dragged text.
        if (event.action == DragEvent.ACTION_DROP && !requestEditing()) return true

        return if (previewReadOnly) false else super.onDragEvent(event)
    }

    /**
     * While editing is refused, returning true swallows a key that would type or delete; back,
     * arrows and other keys that edit nothing go on as usual.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean = if (!requestEditing() && (event.unicodeChar != 0 || keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL)) true
    else super.onKeyDown(keyCode, event)

    /**
     * Unlike onKeyDown, every multi-key event is swallowed while editing is refused.
     */
    override fun onKeyMultiple(
        keyCode: Int,
        repeatCount: Int,
        event: KeyEvent,
    ): Boolean = if (!requestEditing()) true
    else super.onKeyMultiple(keyCode, repeatCount, event)

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(
            changed, left, top, right, bottom
        )
        val geometry = listOf(
            width,
            height,
            layout?.height ?: 0,
            lineCount,
            baseline
        )
        // Typing that stays on the same line leaves all five values unchanged and reports nothing.
        // Wrapping to a new line changes lineCount and reports a caret change if the view has
        // focus.
        if (geometry != lastGeometry) {
            lastGeometry = geometry
            if (hasFocus()) onCaretChanged?.invoke()
        }
    }

    /**
     * Returning null marks the payload as consumed, so refused content is dropped.
     */
    override fun onReceiveContent(
        payload: ContentInfoCompat
    ): ContentInfoCompat? = if (requestEditing()) super.onReceiveContent(payload) else null

    override fun onSelectionChanged(
        selStart: Int,
        selEnd: Int,
    ) {
        super.onSelectionChanged(
            selStart, selEnd
        )
        // A repeated selection triggers no callbacks.
        if (selStart == lastStart && selEnd == lastEnd) return

        lastStart = selStart
        lastEnd = selEnd

        if (toolSelectionDepth == 0) {
            onCaretChanged?.invoke()
            onSelectionRecorded?.invoke(
                selStart, selEnd
            )
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean = when (id) {
        // Copy and select-all change nothing, so they skip the check. A refused paste or cut
        // returns true, so it counts as handled without running.
        android.R.id.copy, android.R.id.selectAll -> super.onTextContextMenuItem(id)
        else -> if (requestEditing()) super.onTextContextMenuItem(id) else true
    }

    /**
     * In preview, touches are not consumed and fall through to views behind.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = if (previewReadOnly) false
    else super.onTouchEvent(event)

    override fun performAccessibilityAction(
        action: Int,
        arguments: Bundle?,
    ): Boolean {
        if (action in listOf(
                AccessibilityNodeInfo.ACTION_SET_TEXT,
                AccessibilityNodeInfo.ACTION_PASTE,
                AccessibilityNodeInfo.ACTION_CUT,
                AccessibilityNodeInfo.ACTION_CLICK,
                AccessibilityNodeInfo.ACTION_LONG_CLICK
            ) && !requestEditing()
        ) return false

        // Called before the base view applies the selection.
        if (action == AccessibilityNodeInfo.ACTION_SET_SELECTION) onExplicitSelection?.invoke()

        return super.performAccessibilityAction(
            action, arguments
        )
    }

    /**
     * Returning false keeps the view from scrolling itself to show the caret.
     */
    override fun requestRectangleOnScreen(
        rectangle: Rect,
        immediate: Boolean
    ): Boolean = if (externalCaretManaged) false
    else super.requestRectangleOnScreen(
        rectangle, immediate
    )

    /**
     * When editPermission is unset or returns null, editing is allowed exactly when the view is
     * not in preview. Otherwise, its result is the answer.
     */
    internal fun requestEditing() = (editPermission?.invoke() ?: !previewReadOnly) as Boolean

    companion object {
        @JvmStatic
        fun restrictedSubSequence(
            view: DailyNoteBodyInput,
            source: Spanned,
            start: Int,
            end: Int,
        ): SpannedString? {
            val mayMutate =
                !view.previewReadOnly &&
                view.contentMutationAllowed?.invoke() != false

            // A null result keeps the incoming edit. Returning the destination range undoes the
            // edit: replacing 1..2 of "abc" with "xy" yields "b", so the text stays "abc".
            return if (mayMutate) null else SpannedString(source.subSequence(start, end))
        }
    }
}
