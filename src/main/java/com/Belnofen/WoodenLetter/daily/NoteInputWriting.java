/*
 * Fixed value whose toString reports left and right insets of 71.0 and a first baseline of 404.0.
 * Every instance equals every other, and areMetricsValid checks those three numbers.
 */
package com.Belnofen.WoodenLetter.daily;

import androidx.recyclerview.widget.o0000O0_2;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoteInputWriting {
    @Override
    public final boolean equals(Object other) {
        // Each Float.compare compares a literal with itself, so equality comes down to the type
        // check.
        return this == other || (other instanceof NoteInputWriting && Float.compare(71.0f, 71.0f) == 0 && Float.compare(71.0f, 71.0f) == 0 && Float.compare(404.0f, 404.0f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(404.0f) + o0000O0_2.OooO00o(Float.floatToIntBits(71.0f) * 31, 71.0f, 31);
    }

    @Override
    public final String toString() {
        return "NoteInputWriting(leftInset=71.0, rightInset=71.0, firstBaseline=404.0)";
    }

    // Every metric must be finite and non-negative.
    public final boolean areMetricsValid() {
        List metrics = CollectionsKt.listOf(new Float[]{Float.valueOf(71.0f), Float.valueOf(71.0f), Float.valueOf(404.0f)});
        if (!metrics.isEmpty()) {
            Iterator it = metrics.iterator();
            while (it.hasNext()) {
                float value = ((Number) it.next()).floatValue();
                // The test abs <= MAX_VALUE rules out both infinities. NaN fails too, since every
                // comparison with NaN is false. With 71, 71 and 404 the method returns true.
                if (!(Math.abs(value) <= Float.MAX_VALUE && value >= 0.0f)) {
                    return false;
                }
            }
        }
        return true;
    }
}
