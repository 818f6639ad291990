/*
 * Click listener for the category selection dialog whose index picks the action: close, close and
 * notify, or switch the selection and refresh.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {

    public final CategorySelectDialog dialog;

    public final int index;

    public SelectionClickListener(CategorySelectDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Index 2 selects 0, and any index other than 0, 1 or 2 selects 1; both then reload the
        // list through refreshCategories.
        switch (this.index) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                CategorySelectDialog dialog = this.dialog;
                dialog.setSelectedIndex(1);
                dialog.refreshCategories();
                return;
            case 2:
                CategorySelectDialog dialog2 = this.dialog;
                dialog2.setSelectedIndex(0);
                dialog2.refreshCategories();
                return;
            case 1:
                CategorySelectDialog dialog0 = this.dialog;
                dialog0.dismiss();
                // Only this branch calls the dismiss callback explicitly, after dismissing; a null
                // callback is skipped.
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = dialog0.getOnDismissCallback();
                if (callback != null) {
                    callback.invoke();
                }
                return;
        }
    }
}
