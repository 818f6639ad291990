/*
 * Lists the tracking events of one parcel, where each event is a map holding "time" and "context"
 * strings. The newest event is assumed to sit at position 0: that row is highlighted in the accent
 * color and is the only one that can show the status label. Items are appended one at a time with
 * addItem or all dropped with clearItems, and each call notifies the RecyclerView itself.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.install.AppUtils;
import app.install.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder> {


    private ArrayList<HashMap<String, String>> items;
    private Context context;
    private String statusText;

    TrackAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Appending at the end lets the insert notice name exactly one position, size minus one, so a
     * list of 3 reports position 2.
     */
    public void addItem(HashMap<String, String> item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The null check covers a list that was passed in as null; clearing then does nothing and
     * sends no notice.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {

        holder.timeView.setText(items.get(position).get("time"));
        holder.contextView.setText(items.get(position).get("context"));

        // The color is set on every bind, not only for row 0, because recycled views keep whatever
        // color they had last.
        holder.contextView.setTextColor(position == 0 ? ColorUtils.getColorAccent(context) : AppUtils.getAppContext().getResources().getColor(R.color.context_normal_color));
        // Row 0 shows the status only when one is set; a null status hides it there too.
        if (statusText != null && position == 0) {
            holder.statusView.setText(statusText);
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            // Hiding the view here clears a status left on a recycled holder that once held row 0.
            holder.statusView.setVisibility(View.GONE);
        }


    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrackViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_details_content, parent, false));
    }

    /**
     * This sends no change notice, so the text reaches row 0 only when that row is next bound.
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class TrackViewHolder extends RecyclerView.ViewHolder {
        private TextView contextView, timeView, statusView;

        TrackViewHolder(View view) {
            super(view);
            contextView = view.findViewById(R.id.context);
            timeView = view.findViewById(R.id.time);
            statusView = view.findViewById(R.id.status);
        }
    }

}
