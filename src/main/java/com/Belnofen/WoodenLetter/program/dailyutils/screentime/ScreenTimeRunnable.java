/*
 * Runs a ValvaRexFragment update: mode 0 only ticks, and any other mode ticks and then applies
 * changed settings.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime;

public final class ScreenTimeRunnable implements Runnable {
    public final int mode;
    public final ValvaRexFragment owner;

    public ScreenTimeRunnable(ValvaRexFragment valvaRexFragment, int i) {
        this.mode = i;
        this.owner = valvaRexFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.tick();
                return;
            default:
                ValvaRexFragment valvaRexFragment = this.owner;
                // tick runs before onSettingsChanged, so the settings pass sees the just-ticked
                // state.
                valvaRexFragment.tick();
                valvaRexFragment.onSettingsChanged();
                return;
        }
    }
}
