/*
 * Adapter that hands the binding of each row back to its SingleChoiceDialog, which sets the text
 * and padding.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import adapter.choice.BaseChoiceAdapter;
import adapter.choice.CheckableViewHolder;

public final class ChoiceListAdapter extends BaseChoiceAdapter {
    public final SingleChoiceDialog dialog;

    public ChoiceListAdapter(SingleChoiceDialog dialog, int layoutResId, List data) {
        super(layoutResId, data);
        this.dialog = dialog;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // Rows must use CheckableViewHolder and items must be Strings, or these casts throw.
        dialog.bindItem((CheckableViewHolder) helper, (String) item);
    }
}
