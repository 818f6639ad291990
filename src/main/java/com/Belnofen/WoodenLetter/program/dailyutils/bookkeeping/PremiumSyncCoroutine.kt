package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.services.sync.SyncSession
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that returns the sync session's current snapshot. */
internal val premiumSyncCoroutine: suspend CoroutineScope.() -> Any? = {
    SyncSession.snapshot()
}
