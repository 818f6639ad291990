/*
 * Fixed paper viewport with no fields: every instance is equal, every instance hashes to the same
 * constant, and the bounds appear only in toString. fitsViewport accepts a width of at least 1060
 * and a height of at least 1470, so 1080 by 1920 fits.
 */
package com.Belnofen.WoodenLetter.daily;

public final class NotePaperViewport {

    public final boolean fitsViewport(int i, int i2) {
        if (1060 <= i && 1470 <= i2) {
            return true;
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotePaperViewport)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 2008224;
    }

    public final String toString() {
        return "NotePaperViewport(left=64, top=70, right=1060, bottom=1470)";
    }
}
