/*
 * Wraps a layout whose root view is itself a single TextView, so the binding holds only that root
 * and looks up no children. Both inflate overloads build the view from the layout resource and
 * pass it to bind, which casts it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

public final class ItemDailyStatisticsWeekdayBinding {
    @NonNull
    private final TextView rootView;

    private ItemDailyStatisticsWeekdayBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemDailyStatisticsWeekdayBinding bind(@NonNull View rootView) {
        // The NonNull annotation does not stop a null at run time, so this explicit check is what
        // turns a null argument into a clear exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type fails this cast with a ClassCastException.
        return new ItemDailyStatisticsWeekdayBinding((TextView) rootView);
    }

    @NonNull
    public static ItemDailyStatisticsWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyStatisticsWeekdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_daily_statistics_weekday, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
