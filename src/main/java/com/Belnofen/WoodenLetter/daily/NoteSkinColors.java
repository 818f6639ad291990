/*
 * An immutable set of seven color ints for parts of a note: the body and date, the hint, the
 * summary and its date, and the body and date of the input. Equality and hashing cover all seven
 * fields in declaration order.
 */
package com.Belnofen.WoodenLetter.daily;

import app.dispatch.HashUtils;

public final class NoteSkinColors {
    public final int body;
    public final int date;
    public final int hint;
    public final int summary;
    public final int summaryDate;
    public final int inputBody;
    public final int inputDate;

    /**
     * All seven parameters are int, so arguments passed in the wrong order still compile. The
     * order must follow this signature.
     */
    public NoteSkinColors(int body, int date, int hint, int summary, int summaryDate, int inputBody, int inputDate) {
        this.body = body;
        this.date = date;
        this.hint = hint;
        this.summary = summary;
        this.summaryDate = summaryDate;
        this.inputBody = inputBody;
        this.inputDate = inputDate;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoteSkinColors) {
                NoteSkinColors noteSkinColors = (NoteSkinColors) obj;
                // Every one of the seven fields must match; a single differing color makes the two
                // skins unequal.
                if (this.body == noteSkinColors.body && this.date == noteSkinColors.date && this.hint == noteSkinColors.hint && this.summary == noteSkinColors.summary && this.summaryDate == noteSkinColors.summaryDate && this.inputBody == noteSkinColors.inputBody && this.inputDate == noteSkinColors.inputDate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A base-31 polynomial over the fields in declaration order, where int overflow simply
        // wraps. For example, body = 1 with all others 0 gives 31⁶ = 887503681, while inputDate =
        // 1 alone gives 1. This means swapped values usually hash differently.
        return (((((((((((this.body * 31) + this.date) * 31) + this.hint) * 31) + this.summary) * 31) + this.summaryDate) * 31) + this.inputBody) * 31) + this.inputDate;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NoteSkinColors(body=");
        sb.append(this.body);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", summaryDate=");
        sb.append(this.summaryDate);
        sb.append(", inputBody=");
        sb.append(this.inputBody);
        sb.append(", inputDate=");
        return HashUtils.finishToString(sb, this.inputDate, ')');
    }
}
