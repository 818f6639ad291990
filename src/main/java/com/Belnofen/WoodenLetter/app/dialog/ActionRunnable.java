/*
 * Wraps a ResultSupplier in a Runnable and picks how it runs from the kind number fixed at
 * construction. Kinds 1 to 6 hand the supplier to the runAction method of one of the widget
 * classes. Kinds 0, 7, 8, 9 and any other value invoke it directly on the thread that runs this
 * Runnable. The supplier's result is discarded in every case.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidgetManager;
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager;
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager2;
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWidgetManager;
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetUpdater2;
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetUpdater;

import blocks.ResultSupplier;

public final class ActionRunnable implements Runnable {
    /**
     * Any int is accepted; every value outside 1 to 6 means a direct invoke.
     */
    public final int kind;
    public final ResultSupplier action;

    public ActionRunnable(int i, ResultSupplier resultSupplier) {
        this.kind = i;
        this.action = resultSupplier;
    }

    @Override
    public final void run() {
        ResultSupplier resultSupplier = this.action;
        // For example kind 3 passes the supplier to BookkeepingWidgetManager2.runAction, while
        // kind 42 falls to default and invokes it at once; a new widget kind needs a number not
        // already taken here.
        switch (this.kind) {
            case 0:
                resultSupplier.invoke();
                return;
            case 1:
                AnniversaryWidgetManager.runAction(resultSupplier);
                return;
            case 2:
                BookkeepingWidgetManager.runAction(resultSupplier);
                return;
            case 3:
                BookkeepingWidgetManager2.runAction(resultSupplier);
                return;
            case 4:
                DecisionWidgetManager.runAction(resultSupplier);
                return;
            case 5:
                NoteWidgetUpdater2.runAction(resultSupplier);
                return;
            case 6:
                WeightWidgetUpdater.runAction(resultSupplier);
                return;
            case 7:
                resultSupplier.invoke();
                return;
            case 8:
                resultSupplier.invoke();
                return;
            case 9:
                resultSupplier.invoke();
                return;
            default:
                resultSupplier.invoke();
                return;
        }
    }
}
