/*
 * Click listener for the shell views: kind 0 forwards the click to the hosting MainActivity, and
 * any other kind clears the current search. Either action is skipped silently when its receiver is
 * not found.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.content.Context;
import android.view.View;

import com.Belnofen.WoodenLetter.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final ShellViews owner;

    public MainClickListener(ShellViews shellViews, int i) {
        this.kind = i;
        this.owner = shellViews;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ShellViews shellViews = this.owner;
        switch (i) {
            case 0:
                Context context = shellViews.getRoot().getContext();
                // Acts only when the root view's context is itself a MainActivity; a wrapped
                // context or a different activity makes the click a no-op.
                MainActivity mainActivity = context instanceof MainActivity ? (MainActivity) context : null;
                if (mainActivity != null) {
                    mainActivity.handleShellClick();
                    return;
                }
                return;
            default:
                // The controller may be absent, in which case the click does nothing.
                SearchResultsController searchResultsController = shellViews.getSearchController();
                if (searchResultsController != null) {
                    searchResultsController.clearSearch();
                    return;
                }
                return;
        }
    }
}
