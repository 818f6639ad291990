/*
 * Holds one instrument error bound, checked at construction, and turns it into a variance term:
 * coefficient() squares value and divides it by 3, by 12 or by param squared, picked by the
 * ordinal EnumOrdinals gives for kind.
 */
package app.pridetro;

import app.util.EnumOrdinals;

/** Instrument error bound with its kind of distribution. */
public final class Combination {
    public static final int SCALED = 3;
    public final int kind; public final Fraction value, param;
    public Combination(int kind, Fraction value, Fraction param) {
        if (kind == 0 || value.compare(Fraction.ZERO) < 0
                || kind == SCALED && (param == null || param.compare(Fraction.ZERO) <= 0))
            throw new MatrixException(ErrorCode.INSTRUMENT, -1, -1);
        // param is kept only for the scaled kind and is dropped for any other kind.
        this.kind = kind; this.value = value; this.param = kind == SCALED ? param : null;
    }
    public Fraction coefficient() {
        Fraction square = value.multiply(value);
        switch (EnumOrdinals.ordinal(kind)) { case 0: return square.divide(Fraction.of(3));
            case 1: return square.divide(Fraction.of(12));
            default: return square.divide(param.multiply(param)); }
    }
}
