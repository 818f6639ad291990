/*
 * Base row holder for SelectableAdapter lists. It finds the row's selection mask and attaches a
 * BmiLongClickListener (code 6) and a ClickHandler (code 12), each given this holder.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiLongClickListener;

import app.listener.ClickHandler;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {
    public final SelectableAdapter adapter;
    public final View selectedMask;

    public SelectableViewHolder(SelectableAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // With selection enabled and a selection present, updateMaskVisibility uses this view
        // without a null check, so such layouts need recyclerViewItemSelectedMask.
        selectedMask = itemView.findViewById(R.id.recyclerViewItemSelectedMask);
        itemView.setOnLongClickListener(new BmiLongClickListener(6, this));
        itemView.setOnClickListener(new ClickHandler(12, this));
    }

    public abstract void onItemClick();
}
