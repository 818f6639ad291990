/*
 * Checked-change listener that, on every toggle, passes its stored draft, map, switch and locale
 * to PrintToolsFragment.Companion.updateLockedHeight. It ignores the new checked state and the
 * button given to the callback, and passes the stored switch reference instead.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Although named comparator, it holds a Locale that is passed through unchanged.
     */
    public final Locale comparator;
    public final LinkedHashMap map;
    public final SwitchMaterial switchView;
    public final PrintDraft owner;
    public SwitchCheckListener(PrintDraft owner, LinkedHashMap map, SwitchMaterial switchView, Locale comparator) {
        this.owner = owner;
        this.map = map;
        this.switchView = switchView;
        this.comparator = comparator;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PrintDraft owner = this.owner;
        LinkedHashMap map = this.map;
        SwitchMaterial switchView = this.switchView;
        Locale comparator = this.comparator;
        PrintToolsFragment.Companion.updateLockedHeight(owner,map,switchView,comparator);
    }
}
