/*
 * Suspend extension that only refreshes the activity's current tab.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

suspend fun BookkeepingActivity.refreshSuspendLambda() {
    refreshCurrentTab()
}
