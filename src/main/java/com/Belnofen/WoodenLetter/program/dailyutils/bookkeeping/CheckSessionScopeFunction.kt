package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.services.sync.SyncSession

// Reference to the local checkScope function of show
class CheckSessionScopeFunction(
    private val session: SyncSession?
) : blocks.ResultSupplier {
    /**
     * Returns Unit only if ensureSession returns normally.
     */
    override operator fun invoke(): Any? {
        SyncSessionGuard.ensureSession(session)
        return Unit
    }
}
