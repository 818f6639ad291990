/*
 * Turns an index into a text label for one product of a ProductEntry, showing both inputs at that
 * index in parentheses joined by a multiplication sign.
 */
package app.learning;

import blocks.ActionHandler;

import app.pridetro.ProductEntry;

public final class MultiplyLabelFormatter implements ActionHandler {
    public final int kind;
    public final ProductEntry owner;

    public MultiplyLabelFormatter(ProductEntry entry, int kind) {
        this.kind = kind;
        this.owner = entry;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // The argument must be an Integer index that is valid for both leftInputs and rightInputs,
        // or the cast or a get throws.
        int index = (Integer) o;
        switch (kind) {
            case 0:
                {
                    ProductEntry entry = owner;
                    // Kind 0 puts spaces around the sign, for example "(2) × (3)"; any other kind
                    // gives the compact "(2)×(3)".
                    return "(" + entry.leftInputs.get(index) + ") \u00d7 (" + entry.rightInputs.get(index) + ")";
                }
            default:
                {
                    ProductEntry entry = owner;
                    return "(" + entry.leftInputs.get(index) + ")\u00d7(" + entry.rightInputs.get(index) + ")";
                }
        }
    }
}
