/*
 * Runnable that performs one CategoriesFragment refresh chosen by page, and is meant to run later,
 * as through View.post in ShellClickAction. Each branch first checks that the fragment still has a
 * view and, except for page 0, that it is still added, and does nothing otherwise.
 */
package com.Belnofen.WoodenLetter.ui.shell;

public final class ShellFragmentTask implements Runnable {
    public final int page;

    public ShellFragmentTask(CategoriesFragment categoriesFragment, int page) {
        this.page = page;
        this.fragment = categoriesFragment;
    }

    public final CategoriesFragment fragment;

    @Override
    public final void run() {
        // Pages 0 and 1 both call refreshStyle; page 0 checks only for a view, while page 1 also
        // requires the fragment to be added.
        switch (this.page) {
            case 0:
                CategoriesFragment categoriesFragment = this.fragment;
                if (categoriesFragment.getView() != null) {
                    categoriesFragment.refreshStyle();
                    break;
                }
                break;
            case 1:
                CategoriesFragment categoriesFragment2 = this.fragment;
                // A posted task may run after the fragment is detached, so isAdded is checked
                // before the view is touched.
                if (categoriesFragment2.isAdded()) {
                    CategoriesFragment categoriesFragment3 = categoriesFragment2;
                    if (categoriesFragment3.getView() != null) {
                        categoriesFragment3.refreshStyle();
                        break;
                    }
                }
                break;
            case 2:
                CategoriesFragment categoriesFragment4 = this.fragment;
                if (categoriesFragment4.isAdded()) {
                    CategoriesFragment categoriesFragment5 = categoriesFragment4;
                    if (categoriesFragment5.getView() != null) {
                        // Recent items are rebuilt before the category styles are applied.
                        categoriesFragment5.rebuildRecent();
                        categoriesFragment5.applyCategoryStyles();
                        break;
                    }
                }
                break;
            case 3:
                CategoriesFragment categoriesFragment6 = this.fragment;
                if (categoriesFragment6.isAdded()) {
                    CategoriesFragment categoriesFragment7 = categoriesFragment6;
                    if (categoriesFragment7.getView() != null) {
                        // Pages 3 and every other value call refreshContent, but only the other
                        // values also check categoryContainer.
                        categoriesFragment7.refreshContent();
                        break;
                    }
                }
                break;
            default:
                CategoriesFragment categoriesFragment8 = this.fragment;
                if (categoriesFragment8.isAdded()) {
                    CategoriesFragment categoriesFragment9 = categoriesFragment8;
                    // For page 4 and above the refresh is skipped while categoryContainer is still
                    // null.
                    if (categoriesFragment9.getView() != null && categoriesFragment9.categoryContainer != null) {
                        categoriesFragment9.refreshContent();
                        break;
                    }
                }
                break;
        }
    }
}
