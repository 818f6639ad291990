/*
 * Collects flow values and acts according to kind. For kind 0, each save state of a note editor
 * becomes updates to its busy flag, a refresh of its UI, error display, or finishing with a
 * result. Every other kind ignores the value and asks the owning view model to refresh.
 */
package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.flow.FlowCollector

/**
 * kind 0 drives the note editor from save states, and other kinds
 * refresh the habit list.
 */
class DailyStateCollector(val kind: Int, val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val s = value as SavedTokenKey
                val editor = owner as DailyEditorActivity
                // An Idle state that arrives while a save is running or already committed is
                // ignored, so it cannot clear busy too early.
                if (s == Idle) if (editor.noteSaving || editor.noteCommitted) return else {
                    editor.busy = false; if (editor.ready) editor.refreshUi()
                }
                else if (s is SavingToken) {
                    editor.busy = true; editor.refreshUi()
                }
                else if (s is FailedResult) {
                    editor.busy = false; editor.refreshUi()
                    // A membership failure opens the member page instead of showing the error.
                    if (s.error is MembershipRequiredException) {
                        editor.openMemberPage()
                    } else editor.showError(s.error)
                    // 只有当前状态仍是这次失败时才复位为空闲
                    val saveState = editor.noteViewModel.saveState
                    val current = saveState.value as? FailedResult
                    if (current != null && current.token == s.token) {
                        saveState.value = Idle
                    }
                } else if (s is SavedToken) {
                    val pending = editor.noteViewModel.pending
                    // Only the pending save with the same token and status SUCCESS is delivered;
                    // marking it DELIVERED stops a repeated emission from finishing twice.
                    if (s.token == pending.token && pending.status == SaveStatus.SUCCESS) {
                        pending.status = SaveStatus.DELIVERED
                        // The noteCommitted flag and the lifecycle checks keep finishWithResult
                        // from running more than once or on a closing activity.
                        if (!editor.noteCommitted && !editor.isFinishing && !editor.isDestroyed) {
                            editor.noteCommitted = true; editor.busy = true; editor.finishWithResult()
                        }
                    }
                } else throw NoWhenBranchMatchedException()
                return
            }

            else -> {
                val model = owner as DailyViewModel
                // The emitted value is not read; every emission triggers a refresh.
                model.refresh("store_change"); return
            }
        }
    }
}
