/*
 * Adapts two static MemorialDayFragment handlers to ActionHandler: index 0 receives the loaded
 * item list, any other index receives a MemorialDayViewModel.LoadState, and the handler's result
 * is returned.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.memorialday;

import java.util.List;

import blocks.ActionHandler;

public final class MemorialDayLoadFunction implements ActionHandler {
    public final MemorialDayFragment fragment;
    public final int index;

    public MemorialDayLoadFunction(MemorialDayFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is cast by index alone, so each instance must be attached to a source of the
        // matching type.
        switch (index) {
            case 0:
                return MemorialDayFragment.onDataChanged(fragment, (List) value);
            default:
                return MemorialDayFragment.onLoadStateChanged(fragment, (MemorialDayViewModel.LoadState) value);
        }
    }
}
