/*
 * Row holder for the mortgage list; its view fields start null and are filled by
 * MortgageListAdapter.onCreateViewHolder right after construction, before any bind.
 */
package app.mortgage.listener;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView timeText;
    public TextView capitalText;
    public TextView interestText;
    public TextView monthPayText;
    public TextView numberText;
    public View infoView;
    public TextView yearText;
    public View yearLayout;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
