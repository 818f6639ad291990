/*
 * Seven day-start timestamps plus the start of today, as a value object. The constructor rejects
 * any other list size. Equality and hashing cover both the list contents and todayStart.
 */
package com.Belnofen.WoodenLetter.app.widget.common;

import java.util.ArrayList;

public final class WidgetWindow {
    public final ArrayList<Long> starts;
    public final long todayStart;

    public WidgetWindow(ArrayList<Long> starts, long todayStart) {
        // Stores the caller's list itself, so later changes to that list show up in this window.
        this.starts = starts;
        this.todayStart = todayStart;
        // Runs after the fields are set, but a bad size still throws before the object can be
        // used.
        if (starts.size() != 7) {
            throw new IllegalArgumentException("a widget window is 7 days");
        }
    }

    @Override
    public final String toString() {
        return "WidgetWindow(starts=" + this.starts + ", todayStart=" + this.todayStart + ')';
    }

    @Override
    public final int hashCode() {
        int result = this.starts.hashCode();
        long start = this.todayStart;
        // Folds the long into an int by XOR-ing its high and low 32 bits.
        return result * 31 + (int) (start ^ start >>> 32);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WidgetWindow) {
                WidgetWindow window = (WidgetWindow) other;
                if (this.starts.equals(window.starts) && this.todayStart == window.todayStart) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
