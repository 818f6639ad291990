/*
 * Shows key/value rows from a list of HashMaps taken straight from a TypedHolder. Each view holder
 * is inflated from layoutRes and wired to its name_tvw and value_tvw views, and each bind copies
 * the map's "key" and "value" into them.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import holder.TypedHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class KeyValueAdapter extends BaseListAdapter {
    public final Context context;

    /**
     * Can be set to another layout before rows are created. That layout must contain name_tvw and
     * value_tvw, or binding throws NullPointerException.
     */
    public int layoutRes;

    /**
     * Read on every bind, so a change reaches rows as they are next bound; notifyDataSetChanged
     * makes it reach all visible rows.
     */
    public boolean selectable;

    /**
     * holder.source (the list that addItem fills) becomes the backing list directly. It must be an ArrayList of HashMaps whose
     * "key" and "value" entries are CharSequence.
     */
    public KeyValueAdapter(Context context, TypedHolder holder) {
        super((ArrayList) holder.source);
        this.context = context;
        this.layoutRes = R.layout.list_item_name_value;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup data, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(this.layoutRes, data, false);
        KeyValueViewHolder holder = new KeyValueViewHolder(itemView);
        holder.key = itemView.findViewById(R.id.name_tvw);
        holder.value = itemView.findViewById(R.id.value_tvw);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        KeyValueViewHolder holder = (KeyValueViewHolder) viewHolder;
        HashMap item = (HashMap) this.items.get(position);
        holder.key.setText((CharSequence) item.get("key"));
        TextView value = holder.value;
        value.setText((CharSequence) item.get("value"));
        value.setTextIsSelectable(this.selectable);
    }
}
