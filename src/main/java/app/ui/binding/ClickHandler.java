/*
 * Turns a single View.OnClickListener into one of nine callbacks on a ViewActionListener, picked
 * by an action code fixed at construction. One class can then serve many buttons, with each
 * instance carrying its own code.
 */
package app.ui.binding;

import android.view.View;

import actions.ViewActionListener;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Not set by the constructor; it must be assigned before the first click, or onClick throws a
     * NullPointerException.
     */
    public ViewActionListener target;
    public final int action;

    public ClickHandler(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 7 each pick one callback, for example 5 calls onStartClick, and any other
        // value, such as 8 or -1, falls to default and calls onHelpClick.
        switch (this.action) {
            default:
                target.onHelpClick(view);
                break;
            case 7:
                target.onHistoryClick(view);
                break;
            case 6:
                target.onDeleteClick(view);
                break;
            case 5:
                target.onStartClick(view);
                break;
            case 4:
                target.onAboutClick(view);
                break;
            case 3:
                target.onShareClick(view);
                break;
            case 2:
                target.onResetClick(view);
                break;
            case 1:
                target.onSaveClick(view);
                break;
            case 0:
                target.onStopClick(view);
                break;
        }
    }
}
