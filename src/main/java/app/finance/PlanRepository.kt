/*
 * Holds the loaded plan state and persists each change through prefs as one JSON text under the
 * "state" key. The constructor loads once and fixes status. Only an OK load allows writes, so a
 * partial, corrupt or unreadable store is not overwritten. Changes are built as a new PlanState,
 * serialized and written, and only then made current.
 */
package app.finance

import android.content.SharedPreferences
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.ui.shell.ShellTaskSupplier
import solver.SwitchComparator
import java.util.Collections

/**
 * 财务计划状态仓库。
 */
class PlanRepository(private val prefs: DispatchListener) {
    internal val clock: () -> Long = System::currentTimeMillis
    /** Ids of new saved plans. */
    internal val idSource: () -> String = { java.util.UUID.randomUUID().toString() }
    private val lock = ShellTaskSupplier(3)

    var state: PlanState
    val status: PlanLoadStatus

    /**
     * Any failure while reading, including the target not being SharedPreferences, gives
     * READ_FAILED with an empty state.
     */
    init {
        val plan =
            try {
                FinancialJsonCodec.parseState(
                    synchronized(prefs) {
                        (prefs.target as SharedPreferences)
                            .getString("state", null)
                    },
                )
            } catch (_: Exception) {
                PlanLoad(
                    PlanState(),
                    PlanLoadStatus.READ_FAILED,
                )
            }
        state = plan.state
        status = plan.status
    }

    @Synchronized
    fun findDraft(tool: FinanceTool, mode: String): FinancialDraft? {
        // An unknown mode throws IllegalArgumentException instead of returning null.
        require(mode in tool.modes()) { "Unknown mode" }
        return state.drafts.firstOrNull {
            it.input.tool == tool && it.input.mode == mode
        }
    }

    /**
     * Filters by the snapshot's tool and returns a read-only copy sorted with
     * SwitchComparator(17).
     */
    @Synchronized
    fun plansForTool(tool: FinanceTool): List<FinancialSavedPlan> =
        Collections.unmodifiableList(
            state.plans
                .filter { it.snapshot.input.tool == tool }
                .sortedWith(SwitchComparator(17)),
        )

    /**
     * state changes only after a successful write, so memory does not run ahead of storage.
     * Serialization limits throw before anything is written.
     */
    fun save(newState: PlanState) {
        if (status != PlanLoadStatus.OK) {
            fail(PlanErrorKind.READ_ONLY)
        }

        val serialized =
            FinancialJsonCodec.serializeState(newState)
        val saved =
            try {
                prefs.saveState(serialized)
            } catch (_: Exception) {
                false
            }

        if (!saved) {
            fail(PlanErrorKind.STORAGE_WRITE)
        }

        state = newState
    }

    companion object {
        /**
         * Returns Nothing, so code after a call runs only when no error is raised.
         */
        fun fail(kind: PlanErrorKind): Nothing =
            throw CalcException(kind)
    }

    /**
     * Puts the draft first and drops any other draft with the same tool and mode. For example,
     * [A(t1,m1), B(t2,m2)] plus A' for (t1,m1) gives [A', B]. Nothing is saved here.
     */
    fun withDraft(draft: FinancialDraft): PlanState {
        val current = state
        return current.copy(
            drafts =
                listOf(draft) +
                        current.drafts.filterNot {
                            it.input.tool == draft.input.tool &&
                                    it.input.mode == draft.input.mode
                        },
        )
    }

    @Synchronized
    fun saveDraft(input: PlanInput) {
        val canonicalInput = FinancialJsonCodec.normalize(input)
        val existing =
            findDraft(
                canonicalInput.tool,
                canonicalInput.mode,
            )

        // An unchanged input skips the write. Otherwise the earlier lastCalculated is carried
        // over, and an eleventh distinct pair makes serializeState's cap check throw.
        if (existing?.input == canonicalInput) {
            return
        }

        save(
            withDraft(
                FinancialDraft(
                    input = canonicalInput,
                    lastCalculated = existing?.lastCalculated,
                ),
            ),
        )
    }
}
