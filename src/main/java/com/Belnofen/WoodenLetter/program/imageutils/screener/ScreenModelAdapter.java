/*
 * A single-choice dialog over screen models that adds each model's pixel size as a summary line
 * under its label.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener;

import androidx.fragment.app.FragmentActivity;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog;

import adapter.choice.CheckableViewHolder;

import java.util.ArrayList;

public final class ScreenModelAdapter extends SingleChoiceDialog {
    public final ArrayList models;

    public ScreenModelAdapter(ArrayList arrayList, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.models = arrayList;
    }

    @Override
    public final void bindItem(CheckableViewHolder checkedViewHolder, String str) {
        super.bindItem(checkedViewHolder, str);
        // The model is looked up by the row's adapter position, so models must be in the same
        // order as the dialog's items. A model 1080 wide and 2340 high shows 1080x2340.
        ScreenModel screenModel = (ScreenModel) this.models.get(checkedViewHolder.getAdapterPosition());
        checkedViewHolder.setText(R.id.summary, screenModel.params.width + "x" + screenModel.params.height);
    }
}
