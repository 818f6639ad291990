/*
 * Click listener shared by the catalog view and the edit activity, with index choosing both the
 * handler and how payload is cast.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.view.View;

import blocks.ResultSupplier;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object payload;

    public IndexedClickListener(int index, Object payload) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 need a ResultSupplier payload, for row and local card clicks; any other
        // index needs a DecisionsEditActivity, which is passed before the view.
        switch (index) {
            case 0:
                DecisionCatalogView.onRowClick(view, (ResultSupplier) payload);
                break;
            case 1:
                DecisionCatalogView.onLocalCardClick(view, (ResultSupplier) payload);
                break;
            default:
                DecisionsEditActivity.onAddOptionClick((DecisionsEditActivity) payload, view);
                break;
        }
    }
}
