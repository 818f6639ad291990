/*
 * Holds one input's state in one of two shapes chosen at construction: typed time digits with a
 * padded display text, or a set of checked view ids plus a map from id to toggle widget. digits
 * and observe change type with the mode and every method casts them, so digit methods work only on
 * digit-mode instances and selection methods only on mode 1, and a wrong pairing throws
 * ClassCastException. In digit mode each change goes to digits, then padDigits, then publish to
 * the StringCallback held in observe.
 */
package app.click

import android.view.ViewGroup
import android.widget.CompoundButton as BookkeepingWidgetRequest
import solver.SolverVariable
import app.codec.TypedWrapper
import holder.TypedHolder
import com.google.android.material.chip.ChipGroup
import java.io.Serializable
import app.text.StringUtils

// Mode 1 tracks checked views by id; any other mode holds typed time digits.
class TimeInput(mode: Int) {
    @JvmField var digits: Serializable
    var displayText: Any? = null
    /**
     * In mode 1 this flag also lets selectView uncheck the previously checked widget; while it is
     * false, getCheckedId reports nothing checked.
     */
    var negative: Boolean = false
    /**
     * Set after a calculated result is shown; appendDigit ignores input while it is true.
     */
    var complete: Boolean = false
    var observe: Any? = null

    init {
        when (mode) {
            1 -> {
                observe = java.util.HashMap<Int, BookkeepingWidgetRequest>()
                digits = java.util.HashSet<Int>()
            }
            else -> {
                digits = StringBuilder("")
                displayText = StringBuilder()
            }
        }
    }

    fun publish() {
        val cb = observe as StringCallback
        // Prefixes "-" when negative, so a result of -45 seconds publishes as "-" followed by its
        // unsigned formatted text.
        cb.onTimeSelected("${if (negative) "-" else ""}${displayText as StringBuilder}")
    }

    fun reset() {
        digits = StringBuilder()
        displayText = StringBuilder()
        negative = false
        complete = false
        // Padding the empty digits yields "00:00", which is what the callback receives.
        padDigits()
        publish()
    }

    // Left-pads the digits to four places and puts a colon before the last two.
    fun padDigits() {
        displayText = StringBuilder(digits as StringBuilder)
        val missing = displayText as StringBuilder
        // Examples: "123" becomes "0123" then "01:23"; "12345" needs no padding and becomes
        // "123:45"; a colon already present is removed before the new one goes in two places from
        // the end.
        if (missing.length < 4) {
            val needed = 4 - missing.length
            for (i in 1..needed) {
                missing.insert(0, "0")
            }
        }
        if ((displayText as StringBuilder).length >= 4) {
            if (StringUtils.contains(displayText as StringBuilder, ":", false)) {
                val colonIdx = (displayText as StringBuilder).indexOf(":")
                (displayText as StringBuilder).deleteCharAt(colonIdx)
            }
            (displayText as StringBuilder).insert((displayText as StringBuilder).length - 2, ":")
        }
    }

    /**
     * Empty digits short-circuit to 0 whatever displayText holds. Otherwise "01:23" gives 1 * 60 +
     * 23 = 83; seconds above 59 are not carried, so "00:99" gives 99.
     */
    fun getSeconds(): Long {
        if ((digits as StringBuilder).length == 0) return 0L
        val parts: List<String> = StringUtils.split(displayText as StringBuilder, *arrayOf(":"))
        val minutes = parts[0].toInt()
        val seconds = parts[1].toInt()
        val total = minutes * 60 + seconds
        return if (negative) (-total).toLong() else total.toLong()
    }

    fun getCheckedIds(group: ViewGroup): ArrayList<Int> {
        // Copies the set and returns matching ids in child order, skipping children that are not
        // compound buttons.
        val checkedPairs = HashSet<Int>(digits as HashSet<Int>)
        val result = ArrayList<Int>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is BookkeepingWidgetRequest && checkedPairs.contains(child.id)) {
                result.add(child.id)
            }
        }
        return result
    }

    fun getCheckedId(): Int {
        val set = digits as HashSet<Int>
        // Returns -1 when negative is false or nothing is checked; otherwise any one stored id,
        // since HashSet order is unspecified.
        return if (!negative || set.isEmpty()) -1 else set.iterator().next()
    }

    fun appendDigit(n: Int) {
        if (complete) return
        // A leading zero is dropped and input stops at 8 digits, so the longest display is
        // "999999:99".
        if ((digits as StringBuilder).length == 0 && n == 0) return
        if ((digits as StringBuilder).length >= 8) return
        digits = (digits as StringBuilder).append(n)
        padDigits()
        publish()
    }

    fun selectView(view: BookkeepingWidgetRequest): Boolean {
        val checkedId = view.id
        val set = digits as HashSet<Int>
        if (set.contains(checkedId)) return false
        val previousId = getCheckedId()
        // The previous widget is unchecked only if the observe map holds its id; -1 or an unmapped
        // id finds nothing.
        val previousWidget = (observe as HashMap<Int, BookkeepingWidgetRequest>)[previousId]
        previousWidget?.let { unselectView(it, false) }
        val added = set.add(checkedId)
        if (!view.isChecked) view.isChecked = true
        return added
    }

    fun unselectView(view: BookkeepingWidgetRequest, isSelected: Boolean): Boolean {
        val checkedId = view.id
        val set = digits as HashSet<Int>
        if (!set.contains(checkedId)) return false
        // With isSelected, the last remaining checked view is re-checked and kept, so this path
        // never empties the set.
        if (isSelected && set.size == 1 && set.contains(checkedId)) {
            view.isChecked = true
            return false
        }
        val removed = set.remove(checkedId)
        if (view.isChecked) view.isChecked = false
        return removed
    }
}
