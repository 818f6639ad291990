/*
 * Holds the icon and title views of one IconTextAdapter row and attaches a ClickHandler and a
 * BmiLongClickListener to the row, each constructed with this holder and its own numeric code.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiLongClickListener;

import app.listener.ClickHandler;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {
    public final IconTextAdapter adapter;
    public final ImageView icon;
    public final TextView title;

    public IconTextViewHolder(IconTextAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Both ids must exist in the inflated layout, because bindItem uses icon and title without
        // null checks.
        this.icon = itemView.findViewById(R.id.icon);
        this.title = itemView.findViewById(R.id.title);
        itemView.setOnClickListener(new ClickHandler(15, this));
        itemView.setOnLongClickListener(new BmiLongClickListener(7, this));
    }


}
