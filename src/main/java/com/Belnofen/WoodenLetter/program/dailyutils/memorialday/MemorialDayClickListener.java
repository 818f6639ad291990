/*
 * Forwards a click to one of two static MemorialDayFragment handlers, chosen by the type code
 * fixed at construction and passing the clicked view along.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.memorialday;

import android.view.View;

public final class MemorialDayClickListener implements View.OnClickListener {
    public final MemorialDayFragment fragment;
    public final int type;

    public MemorialDayClickListener(MemorialDayFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 runs the add handler; every other value, not just 1, falls through to the
        // empty-state create handler.
        switch (type) {
            case 0:
                MemorialDayFragment.onAddClick(fragment, v);
                return;
            default:
                MemorialDayFragment.onEmptyCreateClick(fragment, v);
                return;
        }
    }
}
