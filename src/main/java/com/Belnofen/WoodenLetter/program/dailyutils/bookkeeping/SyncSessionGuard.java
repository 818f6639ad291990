package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import com.Belnofen.WoodenLetter.services.sync.SyncSession;

public abstract class SyncSessionGuard {

    /**
     * Throws a [SESSION][com.Belnofen.WoodenLetter.services.sync.SyncErrorType.SESSION]
     * [com.Belnofen.WoodenLetter.services.sync.SyncException] when the given session is no
     * longer the current one, or when no session is given but a current one exists.
     */
    public static final void ensureSession(SyncSession session) {
        if (session == null ? SyncSession.Companion.getCurrentSession() != null : !session.isCurrentSession()) {
            throw new com.Belnofen.WoodenLetter.services.sync.SyncException(com.Belnofen.WoodenLetter.services.sync.SyncErrorType.SESSION, 0, null, 14);
        }
    }
}
