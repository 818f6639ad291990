/*
 * Holds one entry of an elementwise or product result along with the input values that produced
 * it. The constructor copies both input lists into unmodifiable lists, so later changes to the
 * caller's lists leave the entry unchanged.
 */
package app.pridetro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductEntry {
    public final int row;
    public final int column;
    public final List leftInputs;
    public final List rightInputs;
    public final Fraction value;

    public ProductEntry(int row, int column, ArrayList leftInputs, ArrayList rightInputs, Fraction value) {
        this.row = row;
        this.column = column;
        this.leftInputs = Collections.unmodifiableList(new ArrayList(leftInputs));
        this.rightInputs = Collections.unmodifiableList(new ArrayList(rightInputs));
        this.value = value;
    }
}
