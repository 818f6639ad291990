/*
 * CategoriesFragment variant whose isEmbedded always reports true, set once in the constructor.
 */
package com.Belnofen.WoodenLetter.ui.shell;

public final class DefaultShellFragment extends CategoriesFragment {
    public final boolean embedded;

    public DefaultShellFragment() {
        embedded = true;
    }

    @Override
    public final boolean isEmbedded() {
        return embedded;
    }
}
