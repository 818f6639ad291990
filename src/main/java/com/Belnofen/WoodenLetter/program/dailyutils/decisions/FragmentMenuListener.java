/*
 * Menu item listener for a DecisionFragment, whose mode selects one of five static handlers for
 * backup, settings, creation, sharing or danmaku.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.view.MenuItem;

public final class FragmentMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final DecisionFragment fragment;

    public FragmentMenuListener(DecisionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The handler's boolean is returned unchanged, and Android treats true as the click being
        // consumed; modes 0 to 3 are fixed, and any other value goes to the danmaku handler.
        switch (mode) {
            case 0:
                return DecisionFragment.showBackupFromMenu(this.fragment, item);
            case 1:
                return DecisionFragment.openSettingsFromMenu(this.fragment, item);
            case 2:
                return DecisionFragment.createDecisionFromMenu(this.fragment, item);
            case 3:
                return DecisionFragment.shareFromMenu(this.fragment, item);
            default:
                return DecisionFragment.handleDanmakuMenuItem(this.fragment, item);
        }
    }
}
