package app.auth.dialog

import kotlin.jvm.functions.Function1 as ActionHandler
import app.function.BiBooleanFunction
import com.Belnofen.WoodenLetter.daily.ConfirmedEntry
import com.Belnofen.WoodenLetter.daily.DailyCompletionWrite

class TokenStore {
    // Holds either the entry checker or the access token, depending on how the instance is used.
    var checker: Any? = null
    // Holds either the value matcher or the open id.
    var matcher: Any? = null
    /**
     * Holds an expiry time in milliseconds after setToken, but recordEntry also increments it to
     * stamp each entry's updateCounter.
     */
    var expiresAt: Long = 0
    /**
     * Only the two-argument constructor creates this map, and the entry methods dereference it
     * with !!, so they need an instance built that way.
     */
    var entries: MutableMap<Any?, ConfirmedEntry>? = null

    constructor(checker: ActionHandler<Any?, Boolean>, matcher: BiBooleanFunction) {
        this.checker = checker
        this.matcher = matcher
        entries = LinkedHashMap()
    }

    constructor()

    fun setToken(token: String?, expiresIn: String?) {
        checker = token
        expiresAt = 0
        if (expiresIn != null) {
            // For example, "3600" gives now plus 3,600,000 ms; a null expiresIn leaves 0, and
            // non-numeric text throws NumberFormatException.
            expiresAt = System.currentTimeMillis() + expiresIn.toLong() * 1000
        }
    }

    fun recordEntry(key: Any?, value: Any?) {
        var current = entries!![key]
        val injectedValue = current?.confirmedValue ?: value
        // A new key stores the checker's result for value, negated; an existing key keeps its
        // value and result and only gets a new counter.
        val injectedResult = if (current == null) (checker as ActionHandler<Any?, Boolean>).invoke(value) else current.confirmedResult

        val updatedEntry = ConfirmedEntry(injectedValue, if (current == null) !injectedResult else injectedResult, ++expiresAt)

        entries!![key] = updatedEntry
    }

    fun hasEntries(): Boolean = !entries!!.isEmpty()

    internal fun snapshotEntry(key: Any?): DailyCompletionWrite<Any?, Any?>? {
        val entry = entries!![key]
        if (entry == null) return null

        // The entry is dropped with no snapshot when the checker still gives the stored result for
        // the stored value.
        val confirmedValue = (checker as ActionHandler<Any?, Boolean>).invoke(entry.confirmedValue)

        if (entry.confirmedResult == confirmedValue) {
            entries!!.remove(key)
            return null
        }

        return DailyCompletionWrite(
            key,
            entry.updateCounter,
            entry.confirmedValue,
            entry.confirmedResult
        )
    }

    internal fun confirm(snapshot: DailyCompletionWrite<Any?, Any?>, result: Any?) {
        val entry = entries!![snapshot.key]
        if (entry == null) return

        // If the checker's verdict on result matches the stored result, the entry is removed;
        // otherwise result replaces the stored value and the counter is kept.
        val confirmedResult = entry.confirmedResult == (checker as ActionHandler<Any?, Boolean>).invoke(result)

        if (confirmedResult) {
            entries!!.remove(snapshot.key)
        } else {
            entries!![snapshot.key] = ConfirmedEntry(
                result,
                entry.confirmedResult,
                entry.updateCounter
            )
        }
    }

    internal fun tryUpdate(snapshot: DailyCompletionWrite<Any?, Any?>, targetKey: Any?, check: Boolean): Boolean {
        val entry = entries!![snapshot.key]
        if (entry == null) return false

        val compareResult = entry.confirmedResult
        val versionMarker = entry.updateCounter
        var targetValue = targetKey
        if (targetValue == null) {
            targetValue = entry.confirmedValue
        }

        // The entry is kept only if check is true, its counter is past snapshot.sequence, the
        // matcher accepts snapshot.base with the target, and the checker's verdict on the target
        // differs from the stored result; otherwise it is removed.
        val updated = check && versionMarker > snapshot.sequence && (matcher as BiBooleanFunction).invoke(
            snapshot.base,
            targetValue
        ) == true && compareResult != (checker as ActionHandler<Any?, Boolean>).invoke(targetValue)
        if (updated) {
            entries!![snapshot.key] = ConfirmedEntry(targetValue, compareResult, versionMarker)
        } else {
            entries!!.remove(snapshot.key)
        }


        return updated
    }
}
