/*
 * Runs its stored action on each click. Each branch of the switch on option, including the
 * default, calls the same action and returns.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final int option;
    public final Callbacks.ActionCallback action;

    public OptionClickListener(int scene, Callbacks.ActionCallback callback) {
        this.option = scene;
        this.action = callback;
    }

    @Override
    public final void onClick(View unused) {
        switch (this.option) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
