/*
 * Packages a note widget refresh as a ResultSupplier. invoke forwards every captured argument to
 * NoteWidgetUpdater.INSTANCE.update and returns Unit.
 */
package com.Belnofen.WoodenLetter.app.widget.note;

import android.content.BroadcastReceiver;
import android.content.Context;

import blocks.ResultSupplier;

public final class NoteWidgetTask implements ResultSupplier {
    public final Context context;
    public final String widgetName;
    public final int[] appWidgetIds;
    public final int[] layoutIds;
    public final int widgetId;
    public final String title;
    /**
     * The handle from BroadcastReceiver.goAsync that keeps the broadcast open until finish is
     * called. It is passed to the updater unchanged.
     */
    public final BroadcastReceiver.PendingResult result;

    public NoteWidgetTask(Context context, String widgetName, int[] appWidgetIds, int[] layoutIds,
                          int widgetId, String title, BroadcastReceiver.PendingResult result) {
        this.context = context;
        this.widgetName = widgetName;
        this.appWidgetIds = appWidgetIds;
        this.layoutIds = layoutIds;
        this.widgetId = widgetId;
        this.title = title;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        NoteWidgetUpdater.INSTANCE.update(context, widgetName, appWidgetIds, layoutIds, widgetId, title, result);
        // ResultSupplier must return an Object, so Kotlin's Unit stands for "no result".
        return kotlin.Unit.INSTANCE;
    }
}
