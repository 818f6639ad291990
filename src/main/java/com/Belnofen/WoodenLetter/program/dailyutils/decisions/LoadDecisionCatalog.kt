/*
 * Wraps DecisionCatalog.load in runCatching, turning a thrown error into a failed Result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.content.Context

private suspend fun loadDecisionCatalog(context:Context) =
    runCatching {
        DecisionCatalog.load(context)
    }
