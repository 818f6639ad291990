package com.Belnofen.WoodenLetter.daily;

/**
 * Immutable wrapper around a single int accent. Two themes are equal exactly when their accents
 * match.
 */
public final class NotePageTheme {
    public final int accent;

    public NotePageTheme(int i) {
        this.accent = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof NotePageTheme) && this.accent == ((NotePageTheme) obj).accent);
    }

    @Override
    public final int hashCode() {
        // Returning the accent itself as the hash keeps hashCode consistent with equals.
        return this.accent;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotePageTheme(accent=");
        sb.append(this.accent);
        sb.append(')');
        return sb.toString();
    }
}
