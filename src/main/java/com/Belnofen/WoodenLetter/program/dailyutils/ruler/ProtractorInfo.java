/*
 * Holds a kind and a mutable x, y point; the single-argument constructor leaves x and y at 0.
 * toString prints "[x:.., y:..]" only for kind 0 and gives Object's default text otherwise.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

public final class ProtractorInfo {
    public final int kind;
    public float x, y;

    public ProtractorInfo(final int kind) {
        this.kind = kind;
    }

    public ProtractorInfo(float x, float y, int kind) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0 -> {
                return "[x:" + x + ", y:" + y + "]";
            }
            default -> {
                return super.toString();
            }
        }
    }
}
