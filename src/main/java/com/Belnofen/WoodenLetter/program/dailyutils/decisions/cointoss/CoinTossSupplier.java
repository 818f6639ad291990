/*
 * Wraps a CoinTossFragment call as a ResultSupplier, choosing the flip-start or flip-cancel
 * handler by the stored index and returning that handler's result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss;

import blocks.ResultSupplier;

public final class CoinTossSupplier implements ResultSupplier {
    public final CoinTossFragment fragment;
    public final int index;

    public CoinTossSupplier(final CoinTossFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only index 0 selects cancel; every other index selects start.
        switch (this.index) {
            default: {
                return CoinTossFragment.onFlipStart(this.fragment);
            }
            case 0: {
                return CoinTossFragment.onFlipCancel(this.fragment);
            }
        }
    }
}
