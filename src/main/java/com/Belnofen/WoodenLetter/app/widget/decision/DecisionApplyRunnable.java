/*
 * Captures the arguments for DecisionWidgetSettingsActivity.showChoices so the call can be handed
 * off as a Runnable and made later.
 */
package com.Belnofen.WoodenLetter.app.widget.decision;

import java.util.List;

import lists.ItemList;

public final class DecisionApplyRunnable implements Runnable {
    public final DecisionWidgetSettingsActivity activity;
    public final long time;
    public final int widgetId;
    public final long todayStart;
    public final List items;
    public final String text;

    public DecisionApplyRunnable(DecisionWidgetSettingsActivity activity, long time, int widgetId, long todayStart, ItemList items, String text) {
        this.activity = activity;
        this.time = time;
        this.widgetId = widgetId;
        this.todayStart = todayStart;
        // Although the parameter is an ItemList, it is stored through the wider List type.
        this.items = items;
        this.text = text;
    }

    @Override
    public final void run() {
        // Passes every captured value in its original order.
        DecisionWidgetSettingsActivity.showChoices(activity, time, widgetId, todayStart, items, text);
    }
}
