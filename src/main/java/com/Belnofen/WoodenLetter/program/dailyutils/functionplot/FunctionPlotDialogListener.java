/*
 * Routes a dialog button click to one of several static handlers on FvHomeActivity. The handler is
 * chosen by an action id fixed when the listener is built, and the activity, the dialog and the
 * clicked button index are passed along unchanged.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

public final class FunctionPlotDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Set once per instance, so every click on this listener reaches the same handler.
     */
    public final int actionId;
    public final FvHomeActivity activity;

    public FunctionPlotDialogListener(int actionId, FvHomeActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        // The action id is scrambled into a key; unknown keys fall back to the default handler.
        switch (((actionId ^ 0x723f) * 3121 - 2731 ^ 0xffffd0fc)) {
            // Each case returns right after its handler, so exactly one handler runs per click.
            case -91285608:
                FvHomeActivity.handleDialogChoice(activity, dialog, which);
                return;
            case -91273636:
                FvHomeActivity.addToClipboard(activity, dialog, which);
                return;
            case -91264049:
                FvHomeActivity.navigateToDrawView(activity, dialog, which);
                return;
            case -91262419:
                FvHomeActivity.handlePlotSelection(activity, dialog, which);
                return;
            case -91258882:
                FvHomeActivity.onDialogButtonClick(activity, dialog, which);
                return;
            // Any id whose key matches no case still runs this handler rather than being ignored.
            default:
                FvHomeActivity.onDefaultDialogClick(activity, dialog, which);
                return;
        }
    }
}
