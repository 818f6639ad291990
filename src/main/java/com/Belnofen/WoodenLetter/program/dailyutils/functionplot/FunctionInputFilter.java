/*
 * Passes every InputFilter.filter call, with all its arguments, to FvHomeActivity.filterInput for
 * the stored activity and returns that result unchanged. Under the InputFilter contract, a null
 * return keeps the typed text as it is.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤器
 */
public final class FunctionInputFilter implements InputFilter {
    public final FvHomeActivity activity;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return FvHomeActivity.filterInput(this.activity, source, start, end, dest, dstart, dend);
    }

    public FunctionInputFilter(final FvHomeActivity activity) {
        this.activity = activity;
    }
}
