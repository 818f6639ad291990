/*
 * Aborts audio work once account access changes: each check throws CancelledException when premium
 * access is lost or the account cache's version differs from the one captured at construction.
 * Once tripped, the checker stays cancelled.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio;

import android.os.SystemClock;

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache;

public final class CancellationChecker {
    private boolean cancelled;
    private final boolean enabled;
    /**
     * Starts at 0, so the first check always queries premium access whatever the clock reads.
     */
    private long nextCheckTime;
    private final long version;

    public CancellationChecker(boolean z, long j) {
        this.enabled = z;
        this.version = j;
    }

    /**
     * When bit 0 of i is set, z is reset to false, so the call becomes an unforced check.
     */
    public static void checkCancelledDefault(CancellationChecker cancellationChecker, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        cancellationChecker.checkCancelled(z);
    }

    // Premium access is re-checked at most every 250 ms unless forced
    public final void checkCancelled(boolean z) {
        if (this.enabled) {
            AccountCache cache = AccountCache.INSTANCE;
            synchronized (cache) {
                if (this.cancelled || this.version != cache.getVersion()) {
                    this.cancelled = true;
                    throw new CancelledException();
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // E.g. a pass at 1000 ms sets the deadline to 1250, so an unforced call at 1100
                // skips the query and one at 1250 repeats it.
                if (z || elapsedRealtime >= this.nextCheckTime) {
                    if (PermissionUtil.hasPremiumAccess()) {
                        this.nextCheckTime = elapsedRealtime + 250;
                    } else {
                        this.cancelled = true;
                        throw new CancelledException();
                    }
                }
            }
        }
    }
}
