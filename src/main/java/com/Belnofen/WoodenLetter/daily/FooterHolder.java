/*
 * Footer row holder on a LinearLayout whose bind does nothing, so any ListItem leaves it
 * unchanged.
 */
package com.Belnofen.WoodenLetter.daily;

import android.widget.LinearLayout;

public final class FooterHolder extends LinearHolder {
    @Override
    public final void bind(ListItem item) {
    }

    public FooterHolder(LinearLayout layout) {
        super(layout);
    }
}
