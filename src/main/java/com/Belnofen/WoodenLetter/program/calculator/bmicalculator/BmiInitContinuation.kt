/*
 * Loads the saved records off the main thread and marks the model ready. Only on the first run for
 * this saved state, it starts a blank entry when editing, opening a new entry or when no records
 * exist. The finally block always clears saving and triggers a refresh, even after a failure.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BmiEntryViewModel.initBmi(
    app: Context, editorEntry: Boolean, openNewEntry: Boolean,
    argumentHeight: Double, argumentWeight: Double
) {
    try {
        records = withContext(Dispatchers.IO) { loadRecords(app) }
        ready = true
        // The initialized flag kept in savedState makes this setup run once, so a later call with
        // the same saved state skips refilling the fields.
        if (savedState.get<Any>("initialized") != true) {
            savedState["initialized"] = true
            if (editorEntry || openNewEntry || records.isEmpty()) {
                fillFromRecord(app, null)
                savedState["closeEmptyEntry"] = records.isEmpty()

                if (editorEntry) {
                    // 编辑入口带入的身高、体重，有效时才写入
                    if (WeightRecord.isValidHeight(argumentHeight))
                        savedState["height"] = com.bumptech.glide.OooO0o_2.formatDecimal(argumentHeight)
                    if (WeightRecord.isValidWeight(argumentWeight))
                        savedState["weight"] = com.bumptech.glide.OooO0o_2.formatDecimal(argumentWeight)
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, instead of being handled as a load
        // failure.
        throw e
    } catch (e: Exception) {
        weightFocused = true
    } finally {
        saving = false
        bumpRefresh()
    }
}
