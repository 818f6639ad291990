/*
 * Menu item listener that fixes a DecisionFragment and a DecisionActionTarget at construction, so
 * each item acts on the target it was built for.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.view.MenuItem;

public final class FragmentTargetMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final DecisionFragment fragment;
    public final DecisionActionTarget target;

    public FragmentTargetMenuListener(DecisionFragment fragment, DecisionActionTarget target, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Mode 0 edits the target and any other mode asks for delete confirmation; the handler's
        // result is returned as the consumed flag.
        switch (mode) {
            case 0:
                return DecisionFragment.editFromMenu(this.fragment, this.target, item);
            default:
                return DecisionFragment.confirmDeleteFromMenu(this.fragment, this.target, item);
        }
    }
}
