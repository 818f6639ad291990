package com.Belnofen.WoodenLetter.daily;

import kotlin.jvm.functions.Function2;

// Reports the last measured paper size to the layout's callback while it is attached.
public final class LayoutInvokeRunnable implements Runnable{
    /**
     * Selects a branch in run, but all three branches run identical code, so no mode value changes
     * behaviour.
     */
    public final int mode;

    public final DailyNoteDocumentLayout layout;
    public LayoutInvokeRunnable(DailyNoteDocumentLayout layout, int mode){
        this.mode=mode;
        this.layout=layout;
    }

    @Override
    public final void run(){
        switch (mode){
            case 0:{
                // If the layout is detached by the time run executes, nothing is reported.
                if (layout.isAttachedToWindow()) {
                    // The callback is read when run executes, not when the runnable is built, so a
                    // callback set or cleared in between is honoured. A null callback is skipped.
                    Function2 f = layout.getOnPaperSize();
                    // Both values come from getLastMeasuredSize at the moment of the call.
                    if (f != null) f.invoke(
                            layout.getLastMeasuredSize().getFirst(),
                            layout.getLastMeasuredSize().getSecond()
                    );
                }
                break;
            }
            case 1: {
                if (layout.isAttachedToWindow()) {
                    Function2 f = layout.getOnPaperSize();
                    if (f != null) f.invoke(
                            layout.getLastMeasuredSize().getFirst(),
                            layout.getLastMeasuredSize().getSecond()
                    );
                }
                break;
            }
            default:
                if (layout.isAttachedToWindow()) {
                    Function2 f = layout.getOnPaperSize();
                    if (f != null) f.invoke(
                            layout.getLastMeasuredSize().getFirst(),
                            layout.getLastMeasuredSize().getSecond()
                    );
                }
                break;
        }

    }
}
