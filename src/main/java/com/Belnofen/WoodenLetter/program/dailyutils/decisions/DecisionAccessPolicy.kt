/*
 * Limits how often a restricted, non-plus caller may spin a wheel, keeping the count in a Store
 * that survives restarts. enterDisplayed binds one wheel id and opens the only active Session;
 * begin then reserves a spin by raising used and recording a pending token, and finish either
 * keeps that reservation or refunds it. leave, and the first state read after a restart, also
 * refund any pending spin. The companion holds stateless rules for option counts.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import androidx.annotation.Keep
import cipher.StringCipher
import java.util.UUID

class DecisionAccessPolicy(
    private val store: Store
) {
    /**
     * Persisted record: the bound wheel, spins counted so far, the token of a spin begun but not
     * finished, and whether a wheel was ever entered.
     */
    @Keep
    data class State(
        val wheelId: String? = null,
        val used: Int = 0,
        val pending: String? = null,
        val enteredOnce: Boolean = false
    )

    interface Store {
        fun read(): State

        /**
         * Callers read false as "not applied" and abandon the change.
         */
        fun write(state: State): Boolean
    }

    data class Spin(val token: String?, val limited: Boolean)

    class Session(val wheelId: String)

    enum class Open {
        ALLOWED,
        UNBOUND,
        PREMIUM
    }

    /**
     * Makes the pending-spin rollback in state() happen at most once per instance.
     */
    private var recovered = false
    /**
     * Sessions are matched by identity, so only the exact object returned by enterDisplayed counts
     * as active.
     */
    private var activeSession: Session? = null

    @Synchronized
    fun begin(
        wheelId: String?,
        restrict: Boolean,
        plus: Boolean,
        session: Session? = null
    ): Spin? {
        // Unlimited spins carry no token, and finish accepts them without touching the store.
        if (!restrict || plus) return Spin(null, false)

        val current = state()
        when {
            !isActive(wheelId, session) -> return null
            current.wheelId != wheelId -> return null
            // With LIMIT 2 and used already 2, no further spin starts; only one spin may be
            // pending at a time.
            current.used >= LIMIT -> return null
            current.pending != null -> return null
        }
        val token = UUID.randomUUID().toString()
        // The spin is counted before its outcome is known: used 1 becomes 2, and the token marks
        // it for finish.
        val updated = current.copy(used = current.used + 1, pending = token)
        if (!store.write(updated)) return null
        return Spin(token, true)
    }

    @Synchronized
    fun finish(spin: Spin?, saved: Boolean): Boolean {
        if (spin == null || !spin.limited) return true
        val current = state()
        // A token already cleared by leave or recovery is treated as done, with no write.
        if (current.pending != spin.token) return true
        val updated = current.copy(
            used = if (saved) {
                current.used
            } else {
                (current.used - 1).coerceAtLeast(0)
            },
            pending = null
        )
        return store.write(updated)
    }

    @Synchronized
    fun enterDisplayed(wheelId: String): Session? {
        if (wheelId.isBlank()) return null
        val current = state()
        // Binding happens once: after any wheel id or enteredOnce is stored, later calls return
        // null, even after leave.
        if (hasEntered(current) || activeSession != null) return null
        val session = Session(wheelId)
        if (!store.write(current.copy(wheelId = wheelId, enteredOnce = true))) return null
        activeSession = session
        return session
    }

    @Synchronized
    fun leave(session: Session?): Boolean {
        if (session == null || session !== activeSession) return true
        activeSession = null
        val current = state()
        // Leaving with a spin still pending refunds it.
        if (current.pending == null) return true
        val updated = current.copy(
            used = (current.used - 1).coerceAtLeast(0),
            pending = null
        )
        return store.write(updated)
    }

    @Synchronized
    fun open(
        wheelId: String,
        restrict: Boolean,
        plus: Boolean,
        session: Session? = null
    ): Open {
        if (!restrict || plus) return Open.ALLOWED
        val current = state()
        return when {
            // Opening is allowed only through the live session for the bound wheel; otherwise the
            // result depends on whether any wheel was ever entered.
            isActive(wheelId, session) && current.wheelId == wheelId -> Open.ALLOWED
            !hasEntered(current) -> Open.UNBOUND
            else -> Open.PREMIUM
        }
    }

    @Synchronized
    fun remaining(wheelId: String): Int {
        val current = state()
        // For a different wheel, none remain; for the bound one, used 1 leaves 1.
        return if (current.wheelId != wheelId) 0 else (LIMIT - current.used).coerceIn(0, LIMIT)
    }

    private fun hasEntered(current: State): Boolean {
        return current.enteredOnce || current.wheelId != null
    }

    private fun isActive(wheelId: String?, session: Session?): Boolean {
        return session != null &&
                session === activeSession &&
                session.wheelId == wheelId
    }

    // On first read, rolls back a spin that was still pending from an earlier run.
    private fun state(): State {
        val current = store.read()
        val clear = !recovered && current.pending != null
        val entered = hasEntered(current)
        // A pending spin from an earlier run is refunded, so used 2 becomes 1.
        val used = if (clear) (current.used - 1).coerceAtLeast(0) else current.used
        val updated = current.copy(
            used = used,
            pending = if (clear) null else current.pending,
            enteredOnce = entered
        )
        // On a failed write the raw stored state is returned and recovered stays false, so the
        // next read tries again.
        if (updated != current && !store.write(updated)) return current
        recovered = true
        return updated
    }

    companion object {
        const val LIMIT = 2
        const val FREE_OPTION_LIMIT = 10
        private val freeIds = setOf<String>()

        fun isCustom(optionId: String?): Boolean {
            return optionId !in freeIds
        }

        fun customCount(options: List<String>): Int {
            return options.count { isCustom(it) }
        }

        fun canAddOption(
            count: Int,
            isPlus: Boolean
        ): Boolean {
            if (count < 0) return false
            if (isPlus) return true
            return count < FREE_OPTION_LIMIT
        }

        fun canCreate(options: List<String>, isPlus: Boolean): Boolean {
            return isPlus || customCount(options) < LIMIT
        }

        fun canReplace(
            current: List<String>,
            next: List<String>,
            isPlus: Boolean
        ): Boolean {
            if (isPlus) return true
            // Non-custom ids in next must already appear in current.
            if (next.any { !isCustom(it) && it !in current }) return false
            val oldCustom = current
                .filter(::isCustom)
                .groupingBy { it }
                .eachCount()
                .toMutableMap()
            val added = next
                .filter(::isCustom)
                .groupingBy { it }
                .eachCount()
            // Counts custom copies beyond those already present: current [a], next [a, a, b] gives
            // 1 + 1 = 2, and since next then holds 3 custom ids, above LIMIT, the swap is refused.
            val tooMany = added.entries.sumOf { (id, count) ->
                val kept = oldCustom.getOrDefault(id, 0)
                (count - kept).coerceAtLeast(0)
            }
            return tooMany == 0 || customCount(next) <= LIMIT
        }

        fun rainbow(current: Boolean, stored: Boolean, sealed: String?): Boolean {
            // Without a stored flag the current value is kept; otherwise only the comparison of
            // sealed with the decrypted value decides.
            if (!stored) return current
            return sealed != StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        }
    }
}
