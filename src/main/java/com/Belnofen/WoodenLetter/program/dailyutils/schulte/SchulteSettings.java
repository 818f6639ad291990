/*
 * Immutable training preferences: the default grid dimension plus switches for sound and
 * vibration. The no-argument constructor gives dimension 4, sound on and vibration off. copy
 * derives a modified instance. equals, hashCode and toString cover all three fields.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

public final class SchulteSettings {
    public final int defaultDimension;
    public final boolean enableSound;
    public final boolean enableVibration;

    public SchulteSettings(int defaultDimension, boolean enableSound, boolean enableVibration) {
        this.defaultDimension = defaultDimension;
        this.enableSound = enableSound;
        this.enableVibration = enableVibration;
    }

    /**
     * Each set bit in _mask keeps that field from settings and ignores the passed value: bit 1 is
     * dimension, bit 2 is sound, bit 4 is vibration. For example, mask 6 with defaultDimension 5
     * yields dimension 5 with the old sound and vibration flags.
     */
    public static SchulteSettings copy(SchulteSettings settings,
                                       int defaultDimension,
                                       boolean enableSound,
                                       boolean enableVibration,
                                       int _mask) {
        if ((_mask & 1) != 0) defaultDimension = settings.defaultDimension;
        if ((_mask & 2) != 0) enableSound = settings.enableSound;
        if ((_mask & 4) != 0) enableVibration = settings.enableVibration;
        return new SchulteSettings(defaultDimension, enableSound, enableVibration);
    }

    public SchulteSettings() {
        this(4, true, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SchulteSettings)) return false;
        SchulteSettings o = (SchulteSettings) other;
        return defaultDimension == o.defaultDimension &&
                enableSound == o.enableSound &&
                enableVibration == o.enableVibration;
    }

    @Override
    public int hashCode() {
        int result = defaultDimension;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false. Equal settings
        // therefore always hash alike, as equals requires.
        result = 31 * result + (enableSound ? 1231 : 1237);
        result = 31 * result + (enableVibration ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "SchulteSettings(defaultDimension=" + defaultDimension +
                ", enableSound=" + enableSound +
                ", enableVibration=" + enableVibration + ")";
    }
}
