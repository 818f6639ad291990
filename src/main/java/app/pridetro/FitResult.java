/*
 * Packages the output of a fit as an immutable snapshot: the input arrays and lists are copied
 * into unmodifiable lists, and two figures are derived from total once, at construction.
 */
package app.pridetro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Immutable fit result with goodness-of-fit figures. */
public final class FitResult {
    public final List<Fraction> xs, ys;
    public final Fraction a, b, c, d, e, f;
    public final List<?> firstList, secondList;
    public final Fraction total, ratio; public final BigDecimal stdError;
    public FitResult(Fraction[] xs, Fraction[] ys, Fraction a, Fraction b,
                      Fraction c, Fraction d, Fraction baseline, Fraction e, Fraction f,
                      ArrayList<?> firstList, ArrayList<?> secondList, Fraction total) {
        this.xs = Collections.unmodifiableList(Arrays.asList(xs.clone()));
        this.ys = Collections.unmodifiableList(Arrays.asList(ys.clone()));
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f;
        this.firstList = Collections.unmodifiableList(new ArrayList<>(firstList));
        this.secondList = Collections.unmodifiableList(new ArrayList<>(secondList));
        // ratio is 1 - total/baseline, or null for a zero baseline; a total of 2 and a baseline of
        // 8 give 3/4.
        this.total = total; this.ratio = baseline.isZero() ? null :
                Fraction.ONE.subtract(total.divide(baseline));
        // With four points and a total of 2, stdError is sqrt(2/2) = 1; exactly two points leave
        // zero degrees of freedom and give null.
        int degreesOfFreedom = xs.length - 2;
        this.stdError = degreesOfFreedom == 0 ? null :
                RationalContext.sqrt(total.divide(Fraction.of(degreesOfFreedom)));
    }
}
