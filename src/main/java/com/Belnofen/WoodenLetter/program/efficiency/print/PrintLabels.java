/*
 * Value holder for two label strings and a page function. Equality, hashing and the text form are
 * all built from these three fields.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import app.dispatch.HashUtils;

import com.Belnofen.WoodenLetter.daily.DailyActionFunction2;

public final class PrintLabels {
    public final String calibration;
    public final String calibrationAdvice;
    public final DailyActionFunction2 page;

    public PrintLabels(String str, String str2, DailyActionFunction2 dailyActionFunction2) {
        this.calibration = str;
        this.calibrationAdvice = str2;
        this.page = dailyActionFunction2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrintLabels)) {
            return false;
        }
        PrintLabels printLabels = (PrintLabels) obj;
        // Each field's own equals is called, so all three fields must be non-null on this object.
        return this.calibration.equals(printLabels.calibration) && this.calibrationAdvice.equals(printLabels.calibrationAdvice) && this.page.equals(printLabels.page);
    }

    @Override
    public final int hashCode() {
        // Multiplies the calibration hash by 31 and combines it with calibrationAdvice through
        // HashUtils.combine, then adds the page hash. Equal objects hash alike because the same
        // three fields feed equals.
        return this.page.hashCode() + HashUtils.combine(this.calibration.hashCode() * 31, 31, this.calibrationAdvice);
    }

    @Override
    public final String toString() {
        return "PrintLabels(calibration=" + this.calibration + ", calibrationAdvice=" + this.calibrationAdvice + ", page=" + this.page + ")";
    }
}
