/*
 * Holds the views of one order row and wires its input. A tap goes to ExpressClickListener with
 * index 0, and a long press goes to BmiLongClickListener with index 2. Each listener receives this
 * holder, whose listener field keeps the ExpressAdapter.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiLongClickListener;
import com.google.android.material.card.MaterialCardView;

public final class ExpressOrderViewHolder extends RecyclerView.ViewHolder {
    public final ExpressAdapter listener;
    public final TextView iconView;
    public final TextView primaryView;
    public final TextView secondaryView;
    public final MaterialCardView circleBgCard;
    public final MaterialCardView circleRippleCard;

    public ExpressOrderViewHolder(final ExpressAdapter listener, final View view) {
        super(view);
        this.listener = listener;
        // findViewById returns null when the row layout lacks an id, so these fields assume the
        // layout has all five views.
        this.iconView = view.findViewById(R.id.icTvw);
        this.primaryView = view.findViewById(R.id.primaryTvw);
        this.secondaryView = view.findViewById(R.id.second_tvw);
        this.circleBgCard = view.findViewById(R.id.circleBgCvw);
        this.circleRippleCard = view.findViewById(R.id.circleRippleCvw);
        // Both listeners are attached to the whole row view, not to single children.
        view.setOnClickListener(new ExpressClickListener(0, this));
        view.setOnLongClickListener(new BmiLongClickListener(2, this));
    }
}
