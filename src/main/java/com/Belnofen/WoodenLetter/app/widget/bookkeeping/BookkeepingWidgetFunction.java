package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import android.content.Context;

import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidget2;
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetDay;

import java.util.TimeZone;

/**
 * Callback that turns a widget day into its label. The encoded {@link #selector}
 * chooses between the bookkeeping renderer and the weight widget renderer.
 */
public final class BookkeepingWidgetFunction
    implements blocks.ActionHandler {

    /**
     * Fixed at construction, so one instance always uses the same renderer.
     */
    public final int selector;
    public final Context context;
    public final TimeZone timeZone;

    public BookkeepingWidgetFunction(Context ctx, TimeZone tz, int i) {
        selector = i;
        context = ctx;
        timeZone = tz;
    }

    @Override
    public final Object invoke(Object o) {
        // Only one encoded selector value picks the bookkeeping renderer.
        switch ((selector ^ 0x44d2) * 28943 - 20835 ^ -12670) {
            case -509893015:
                // The argument must be a BookkeepingWidgetDay here, or the cast throws
                // ClassCastException, so callers must pair this selector with bookkeeping days.
                return ExpenseWidgetRenderer.describeDay(context, timeZone, (BookkeepingWidgetDay) o);
            default:
                // Every other selector lands here and needs a WeightWidgetDay argument.
                return WeightWidget2.dayLabel(context, timeZone, (WeightWidgetDay) o);
        }
    }
}
