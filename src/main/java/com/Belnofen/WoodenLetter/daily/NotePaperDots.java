package com.Belnofen.WoodenLetter.daily;

/**
 * Stateless value whose instances are all equal, since equals checks only the type, and which all
 * share one constant hash code.
 */
public final class NotePaperDots {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NotePaperDots && Float.compare(0.85f, 0.85f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.85f) + 1643654195;
    }

    @Override
    public final String toString() {
        return "NotePaperDots(mask=2131231085, opacity=0.85)";
    }
}
