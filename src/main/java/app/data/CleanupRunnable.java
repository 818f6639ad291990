/*
 * Runnable that hides a GarbageCategoryFragment's banner when run. Both branches of the id switch
 * call hideBanner, so every id gives the same result.
 */
package app.data;

import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageCategoryFragment;

public final class CleanupRunnable implements Runnable {
    public final GarbageCategoryFragment fragment;

    public final int id;

    public CleanupRunnable(GarbageCategoryFragment garbageCategoryFragment, int id) {
        this.id = id;
        this.fragment = garbageCategoryFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (id) {
            case 0: {
                this.fragment.hideBanner();
                return;
            }
            default: {
                this.fragment.hideBanner();
                return;
            }
        }
    }
}
