/*
 * Defers a call to DecisionWidgetSettingsActivity.loadChoices behind the ResultSupplier interface.
 * invoke returns whatever that call produces.
 */
package com.Belnofen.WoodenLetter.app.widget.decision;

import blocks.ResultSupplier;

public final class DecisionApplyTask implements ResultSupplier {
    public final DecisionWidgetSettingsActivity activity;
    public final long time;
    public final int widgetId;
    public final long todayStart;
    public final String text;

    public DecisionApplyTask(DecisionWidgetSettingsActivity activity, long time, int widgetId, long todayStart, String text) {
        this.activity = activity;
        this.time = time;
        this.widgetId = widgetId;
        this.todayStart = todayStart;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Uses the values captured at construction, so each invoke repeats the same load.
        return DecisionWidgetSettingsActivity.loadChoices(activity, time, widgetId, todayStart, text);
    }
}
