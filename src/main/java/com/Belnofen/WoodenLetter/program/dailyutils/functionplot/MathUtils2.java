/*
 * Routes a view click to one of two static FvHomeActivity handlers, chosen by the kind fixed at
 * construction, passing along the clicked view and the stored supplier.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.view.View;

public final class MathUtils2 implements View.OnClickListener {
    public final int kind;
    public final Blocks.ResultSupplier supplier;

    public MathUtils2(int kind, Blocks.ResultSupplier supplier) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 gets its own handler, every other kind shares the second one
        switch (kind) {
            case 0:
                FvHomeActivity.handlePrimaryClick(view, supplier);
                // Returning here keeps the primary case from falling through into the default
                // handler.
                return;
            default:
                FvHomeActivity.handleSecondaryClick(view, supplier);
        }
    }
}
