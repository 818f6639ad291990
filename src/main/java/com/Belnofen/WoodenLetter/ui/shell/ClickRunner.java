/*
 * Click listener that clears the search held by the owning search results controller.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.view.View;

public final class ClickRunner implements View.OnClickListener {
    public final int kind;
    public final SearchResultsController owner;

    public ClickRunner(SearchResultsController searchResultsController, int i) {
        this.kind = i;
        this.owner = searchResultsController;
    }

    @Override
    public final void onClick(View view) {
        // Both branches do the same thing, so any kind value clears the search.
        switch (this.kind) {
            case 0:
                this.owner.clearSearch();
                return;
            default:
                this.owner.clearSearch();
                return;
        }
    }
}
