/*
 * Deferred action whose kind picks one of two jobs. Kind 0 posts a content refresh for a
 * CategoriesFragment to its view, and any other kind reruns a SearchResultsController's search
 * with its current text. payload must be of the class that kind expects, or the cast throws
 * ClassCastException.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.text.Editable;
import android.view.View;

public final class ShellClickAction {
    public final int kind;
    public final Object payload;

    public ShellClickAction(int kind, Object object) {
        this.kind = kind;
        this.payload = object;
    }

    public final void dispatch() {
        switch (this.kind) {
            case 0: {
                CategoriesFragment categoriesFragment = (CategoriesFragment) this.payload;
                View view = categoriesFragment.getView();
                if (view != null) {
                    // ShellFragmentTask page 4 takes its default branch; nothing is posted when
                    // the fragment has no view.
                    view.post(new ShellFragmentTask(categoriesFragment, 4));
                    break;
                }
                break;
            }
            default: {
                SearchResultsController searchResultsController = (SearchResultsController) this.payload;
                // Results are updated only while search is active.
                if (searchResultsController.getSearchActive()) {
                    Editable text = searchResultsController.getEditText().getText();
                    String obj = text != null ? text.toString() : null;
                    // A null Editable gives the empty string, so updateResults never receives
                    // null.
                    String string = obj != null ? obj : "";
                    SearchResultsController searchResultsController2 = searchResultsController;
                    searchResultsController2.updateResults(string);
                    break;
                }
                break;
            }
        }
    }
}
