/*
 * Adapts one snapshot and position into an ActionHandler callback: invoke takes a Float and, by
 * mode, casts the snapshot and hands it with context, position and that value to the matching
 * widget builder.
 */
package com.Belnofen.WoodenLetter.app.widget.decision;

import android.content.Context;

import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetSnapshot;
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetUpdater2;
import callback.ActionHandler;

public final class DecisionAction implements ActionHandler {
    
    /**
     * Held as Object and cast only in invoke, so its runtime type must match mode or a
     * ClassCastException follows.
     */
    public final Object note;

    public final Context context;
    

    public final int position;
    
    public final int mode;

    public DecisionAction(Context context, Object note, int position, int mode) {
        this.mode = mode;
        this.context = context;
        this.note = note;
        this.position = position;
    }

    @Override

    public final Object invoke(Object data) {
        // Mode 0 builds the decision widget data, every other mode the note widget content.
        switch (mode) {
            case 0:
                DecisionWidgetSnapshot snapshot = (DecisionWidgetSnapshot) note;
                // data must be a non-null Float, since unboxing null throws NullPointerException.
                float centerY =(Float) data;
                return DecisionWidgetManager.createWidgetData(context, snapshot, position, centerY);
            default:
                return NoteWidgetUpdater2.buildWidgetContent(context, (NoteWidgetSnapshot) this.note, this.position, ((Float) data));
        }
    }


}
