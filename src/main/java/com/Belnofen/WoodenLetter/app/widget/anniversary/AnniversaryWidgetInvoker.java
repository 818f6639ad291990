/*
 * Holds a widget's context, manager, widget id, anniversary id, refresh flag and a state selector,
 * all fixed at construction. When invoked with a RemoteViews, it passes them to one of two
 * view-binding routines and returns that routine's result.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

public final class AnniversaryWidgetInvoker implements blocks.ActionHandler {
    /**
     * Read only by invoke to choose the binding routine.
     */
    public final int state;

    public final Context context;

    public final AppWidgetManager appWidgetManager;

    public final int appWidgetId;

    public final long anniversaryId;

    public final boolean refresh;

    /**
     * The unnamed arguments map in order: i to appWidgetId, j to anniversaryId, z to refresh, and
     * i2 to state.
     */
    public AnniversaryWidgetInvoker(Context context, AppWidgetManager appWidgetManager, int i, long j, boolean z, int i2) {
        this.state = i2;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = i;
        this.anniversaryId = j;
        this.refresh = z;
    }

    @Override
    public final Object invoke(Object remote_views) {
        // One scrambled state value selects the anniversary layout; every other state uses the weight layout.
        switch ((this.state ^ 0xffff918a) * 23693 - 14592 ^ 0x4f9d) {
            case -669988961:
                // A non-RemoteViews argument fails here with a ClassCastException.
                RemoteViews views = (RemoteViews) remote_views;
                return AnniversaryWidgetManager.updateWidgetViews(this.context, this.appWidgetManager, this.appWidgetId, this.anniversaryId, this.refresh, views);
            default:
                // The weight binder receives the same captured values, anniversaryId included.
                return com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetUpdater.bindWidgetViews(this.context, this.appWidgetManager, this.appWidgetId, this.anniversaryId, this.refresh, (RemoteViews) remote_views);
        }
    }
}
