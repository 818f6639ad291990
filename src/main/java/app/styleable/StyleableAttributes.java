package app.styleable;

import com.Belnofen.WoodenLetter.R;

/** Attribute sets of material styles, for obtainStyledAttributes. */
public final class StyleableAttributes {
    /** Attributes of a MaterialCalendar style (day, year and range styles). */
    public static final int[] materialCalendar = R.styleable.MaterialCalendar;
    /** Attributes of a spring motion style (damping and stiffness). */
    public static final int[] MATERIAL_SPRING = R.styleable.MaterialSpring;

    private StyleableAttributes() {
    }
}
