/*
 * Runs the history merge and turns any exception into a failed Result; success holds the count of
 * added records.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

fun MergeBackupCoroutine(backup: SchulteBackup): Result<Int> = runCatching {
    SchulteHistoryManager.mergeBackup(backup)
}
