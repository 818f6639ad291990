/*
 * One listener class serves four actions of a MemorialDayCreateFragment: the type code given at
 * construction picks which static fragment handler each click is forwarded to, together with the
 * clicked view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.memorialday;

import android.view.View;

public final class MemorialDayCreateClickListener implements View.OnClickListener {
    public final MemorialDayCreateFragment fragment;
    public final int type;

    public MemorialDayCreateClickListener(MemorialDayCreateFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0, 1 and 2 map to finishing, the date picker and validate-and-save; every other
        // code, negatives included, removes and finishes.
        switch (type) {
            case 0:
                MemorialDayCreateFragment.finishActivity(fragment, v);
                return;
            case 1:
                MemorialDayCreateFragment.openDatePicker(fragment, v);
                return;
            case 2:
                MemorialDayCreateFragment.validateAndSave(fragment, v);
                return;
            default:
                MemorialDayCreateFragment.removeAndFinish(fragment, v);
                return;
        }
    }
}
