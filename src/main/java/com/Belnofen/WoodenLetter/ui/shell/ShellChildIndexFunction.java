/*
 * Zero-argument function that gives the position next to a view in the FavoriteDragController's
 * container, before it for direction 0 and after it for any other value, returned as a boxed
 * Integer.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.view.View;

import com.Belnofen.WoodenLetter.ui.shell.ZeroArgFunction;

public final class ShellChildIndexFunction implements ZeroArgFunction {
    public final int direction;

    public ShellChildIndexFunction(FavoriteDragController favoriteDragController, View view, int direction) {
        this.host = favoriteDragController;
        this.view = view;
        this.direction = direction;
    }

    public final FavoriteDragController host;
    public final View view;

    // index of the neighbouring child: before the view for 0, after it otherwise
    @Override
    public final Object invoke() {
        switch (this.direction) {
            case 0:
                View view = this.view;
                FavoriteDragController factory = this.host;
                // indexOfChild gives -1 for a view not in the container, so this yields -2; for a
                // view at index 0 it yields -1.
                int index = factory.container.indexOfChild(view);
                index--;
                return index;
            default:
                View view2 = this.view;
                FavoriteDragController factory2 = this.host;
                int index2 = factory2.container.indexOfChild(view2);
                // Can equal the child count, for example 3 for the last of three children at index
                // 2.
                index2++;
                return index2;
        }
    }
}
