package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache;

public final class ProtractorAccessGuard {
    private final long protractorId;

    public ProtractorAccessGuard(long protractorId) {
        this.protractorId = protractorId;
    }

    // Throws once the cached account no longer matches or access is no longer granted
    public final void requireAccess() {
        AccountCache cache = AccountCache.INSTANCE;
        // The cache monitor is held while both checks run.
        synchronized (cache) {
            // Pro status is checked only when the cached account still matches protractorId.
            if (!cache.matchesVersion(this.protractorId) || !ProtractorAccess.INSTANCE.isProUser()) {
                throw new ProtractorCancellationException();
            }
        }
    }
}
