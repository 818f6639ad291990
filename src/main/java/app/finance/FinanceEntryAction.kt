/*
 * Removes a saved plan or a draft from a PlanRepository passed as the action's value, locking on
 * the repository so the check and the save see the same state.
 */
package app.finance

import blocks.ActionHandler

// Mode 0 removes a saved plan by id, mode 1 removes the current tool's draft for a mode
class FinanceEntryAction private constructor(
    private val mode: Int,
    private val key: String,
    private val viewModel: FinanceViewModel,
) : ActionHandler {
    /**
     * The argument order picks the mode: key first gives mode 0 (saved plan id), and view model
     * first gives mode 1 (draft mode key).
     */
    constructor(key: String, viewModel: FinanceViewModel) : this(0, key, viewModel)

    constructor(viewModel: FinanceViewModel, key: String) : this(1, key, viewModel)

    override fun invoke(value: Any?): Any =
        when (mode) {
            0 -> removeEntry(value)
            else -> removeDraft(value)
        }

    private fun removeEntry(value: Any?): List<FinancialSavedPlan> {
        val id = key
        val model = viewModel
        val repository = value as PlanRepository
        synchronized(repository) {
            // Saves only when a plan with that id exists, so an unknown id writes nothing and
            // still returns the tool's current plans.
            if (repository.state.plans.any { item -> item.id == id }) {
                val state = repository.state
                repository.save(
                    state.copy(
                        plans = state.plans.filterNot { item -> item.id == id },
                    ),
                )
            }
        }
        return repository.plansForTool(model.tool)
    }

    private fun removeDraft(value: Any?): Boolean {
        val model = viewModel
        val mode = key
        val repository = value as PlanRepository
        val tool = model.tool
        synchronized(repository) {
            if (repository.findDraft(tool, mode) == null) {
                return false
            }
            val state = repository.state
            repository.save(
                state.copy(
                    drafts = state.drafts.filterNot { item -> item.input.tool === tool && item.input.mode == mode },
                ),
            )
            return true
        }
    }
}
