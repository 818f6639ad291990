/*
 * Reads the protractor screen's colors from resources once, through the activity, so drawing code
 * can use them as plain int fields.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import color.ColorUtils;

import com.Belnofen.WoodenLetter.R;

public final class ProtractorPalette {
    public final int accent;
    public final int accentTranslucent;
    public final int ink;
    public final int line;
    public final int muted;
    public final int onAccent;
    public final int soft;
    public final int surface;

    public ProtractorPalette(ProtractorActivity activity) {
        this.ink = activity.getColor(R.color.protractor_ink);
        this.muted = activity.getColor(R.color.protractor_muted);
        this.accent = activity.getColor(R.color.protractor_accent);
        this.onAccent = activity.getColor(R.color.protractor_on_accent);
        this.surface = activity.getColor(R.color.protractor_surface);
        this.soft = activity.getColor(R.color.protractor_soft);
        this.line = activity.getColor(R.color.protractor_line);
        // The translucent accent comes from the accent value rather than from a resource, so it
        // must be set after accent. It is the accent with an alpha of 32.
        this.accentTranslucent = ColorUtils.withAlpha(this.accent, 32);
    }
}
