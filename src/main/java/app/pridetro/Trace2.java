/*
 * Collects operands, steps, pivot rows and columns, and entries as unmodifiable lists built from
 * copies of the arguments. A null pivot row array gives an empty list, and a non-null array is
 * cloned before it is wrapped, so later changes to it do not show through.
 */
package app.pridetro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Trace2 {
    public final int size;
    public final List operands;
    public final List steps;
    public final List pivotRows;
    public final List pivotCols;
    public final List entries;

    public Trace2(int size, ArrayList operands, List steps, Fraction[] pivotRowArray, List pivotCols, List entries) {
        this.size = size;
        this.operands = Collections.unmodifiableList(new ArrayList(operands));
        this.steps = Collections.unmodifiableList(new ArrayList(steps));
        this.pivotRows = pivotRowArray == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(Arrays.asList(pivotRowArray.clone()));
        this.pivotCols = Collections.unmodifiableList(new ArrayList(pivotCols));
        this.entries = Collections.unmodifiableList(new ArrayList(entries));
    }
}
