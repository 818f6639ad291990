/*
 * Immutable preset habit made of a key, a name string resource and a HabitIconRef, compared by all
 * three.
 */
package com.Belnofen.WoodenLetter.daily;

public final class PresetHabit {
    public final String key;
    public final int nameRes;
    public final HabitIconRef iconRef;

    public PresetHabit(String key, int nameRes, HabitIconRef iconRef) {
        this.key = key;
        this.nameRes = nameRes;
        this.iconRef = iconRef;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PresetHabit) {
            PresetHabit other = (PresetHabit) obj;
            if (this.key.equals(other.key) && this.nameRes == other.nameRes && this.iconRef.equals(other.iconRef)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 127 is folded in as a constant, matching the weekMask=127 that toString prints although
        // no such field is stored; key and iconRef must be non-null here and in equals.
        return ((this.iconRef.hashCode() + ((this.key.hashCode() * 31) + this.nameRes) * 31) * 31) + 127;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PresetHabit(key=" + this.key + ", name=" + this.nameRes + ", iconRef=" + this.iconRef + ", weekMask=127)";
    }
}
