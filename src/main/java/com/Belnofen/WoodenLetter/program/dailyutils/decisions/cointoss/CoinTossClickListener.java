/*
 * Routes a click to one of three static CoinTossFragment handlers, picked by the index fixed at
 * construction, so one listener class can serve several views.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss;

import android.view.View;

public final class CoinTossClickListener implements View.OnClickListener {
    public final CoinTossFragment fragment;
    public final int index;

    public CoinTossClickListener(final CoinTossFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // Index 0 resets the stats and 1 goes to the coin handler; any other value, not just 2,
        // goes to toss-again.
        switch (this.index) {
            default: {
                CoinTossFragment.onTossAgainClicked(this.fragment, view);
                break;
            }
            case 1: {
                CoinTossFragment.onCoinClicked(this.fragment, view);
                break;
            }
            case 0: {
                CoinTossFragment.resetStats(this.fragment, view);
                break;
            }
        }
    }
}
