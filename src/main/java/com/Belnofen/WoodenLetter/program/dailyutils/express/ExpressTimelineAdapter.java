/*
 * Shows express tracking entries as a vertical timeline of time and description rows. Row 0, the
 * first entry in the list, is drawn in the accent colour and can carry a header line set through
 * setHeaderText; other rows use the alternative text colour. A new header only appears once row 0
 * is bound again, so set it before the list is shown or notify the adapter afterwards.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpressTimelineAdapter extends RecyclerView.Adapter<ExpressTimelineAdapter.TimelineViewHolder> {
    /**
     * Holds the list passed to the constructor, not a copy; changes to it need a notify call to
     * show.
     */
    List<ExpressResponse.ExpressData.ExpressTrack> items;
    private String headerText;
    private Context context;

    ExpressTimelineAdapter(Context context, ArrayList<ExpressResponse.ExpressData.ExpressTrack> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        holder.timeView.setText(items.get(position).getTime());
        holder.contentView.setText(items.get(position).getContext());
        // The colour is set on every bind because holders are recycled; a holder that once showed
        // row 0 would otherwise keep the accent colour.
        holder.contentView.setTextColor(position == 0 ? ColorUtil.getAccentColor(context) : ContextCompat.getColor(context, R.color.alternative_text));
        // The else branch hides the header on every other row for the same recycling reason.
        if (headerText != null && position == 0) {
            holder.headerView.setText(headerText);
            holder.headerView.setVisibility(View.VISIBLE);
        } else {
            holder.headerView.setVisibility(View.GONE);
        }

    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimelineViewHolder(LayoutInflater.from(context).inflate(R.layout.express_query_date_item, parent, false));
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return items.size();
    }

    class TimelineViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView timeView;
        private TextView headerView;

        TimelineViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content_text);
            timeView = itemView.findViewById(R.id.time_text);
            headerView = itemView.findViewById(R.id.header_text);
        }
    }
}
