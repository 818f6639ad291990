/*
 * One click listener class serves several buttons of a DecisionFragment: mode picks which static
 * DecisionFragment handler receives the fragment and the clicked view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final DecisionFragment fragment;

    public FragmentClickListener(DecisionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 3 map to catalog, reset, local actions and display catalog; any other value,
        // such as 4 or -1, opens the decision setup.
        switch (mode) {
            case 0:
                DecisionFragment.onCatalogButtonClick(this.fragment, view);
                break;
            case 1:
                DecisionFragment.resetWheelOnClick(this.fragment, view);
                break;
            case 2:
                DecisionFragment.showLocalActionsOnClick(this.fragment, view);
                break;
            case 3:
                DecisionFragment.onDisplayCatalogClick(this.fragment, view);
                break;
            default:
                DecisionFragment.openDecisionSetup(this.fragment, view);
                break;
        }
    }
}
