/*
 * Lists tracking events, each a map with "time" and "context" keys, in the order they were added.
 * The first row's text takes the theme color and every other row's text is plain black, and an
 * optional header shows above the first row only. Rows are appended one by one with insert
 * notifications, while clear empties the list with a full refresh.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.util4.AppContext;
import util.ColorUtils;

/**
 * DetailsAdapter 是快递信息列表的Adapter。
 *
 */

//这里同样的是 Adapter，不过有点区别就是这里显示的是 快递物流的整体信息。
public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder> {
    /**
     * Kept by reference from the constructor, and must be non-null for addItem and getItemCount to
     * work.
     */
    private ArrayList<HashMap<String,String>> items;
    private Context context;
    private String headerText;

    DetailsAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.items=items;
        this.context=context;
    }

    //插入一行数据。
    public void addItem(HashMap<String, String> item) {
        items.add(item);
        // Notifies only the new last index, so the rows already shown are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    //清空所有数据。
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    //联系布局与内容。
    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {
        holder.timeView.setText(items.get(position).get("time"));
        holder.contextView.setText(items.get(position).get("context"));
        // Position 0 holds the first event added, so that is the one highlighted.
        holder.contextView.setTextColor(position == 0 ? ColorUtils.getThemeColor(context) : AppContext.get().getResources().getColor(R.color.mdBlack));
        // The header is hidden on every other row because holders are reused; a view that once
        // showed the header would otherwise keep showing it.
        if (headerText == null || position != 0) {
            holder.headerView.setVisibility(View.GONE);
        } else {
            holder.headerView.setText(headerText);
            holder.headerView.setVisibility(View.VISIBLE);
        }
    }

    //绑定并返回布局。
    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_track, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Does not notify the adapter, so the header appears only at the next bind of row 0.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    class DetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView headerView;
        private TextView contextView;
        private TextView timeView;

        DetailsViewHolder(View view) {
            super(view);
            contextView = view.findViewById(R.id.item_track_context);
            timeView = view.findViewById(R.id.item_track_time);
            headerView = view.findViewById(R.id.header);
        }
    }
}
