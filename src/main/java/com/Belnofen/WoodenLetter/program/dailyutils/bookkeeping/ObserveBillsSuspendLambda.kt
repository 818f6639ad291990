/*
 * Collects the repository's syncer flow. collectLatest cancels an unfinished RefreshSuspendLambda
 * run when a new value arrives.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import kotlinx.coroutines.flow.collectLatest

class ObserveBillsSuspendLambda(val activity: BookkeepingActivity){
    suspend operator fun invoke() {
        activity.repository.syncer.collectLatest(RefreshSuspendLambda(activity))
    }
}
