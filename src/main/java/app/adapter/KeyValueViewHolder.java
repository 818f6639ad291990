/*
 * Plain holder whose key and value views stay null until KeyValueAdapter.onCreateViewHolder
 * assigns them.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class KeyValueViewHolder extends RecyclerView.ViewHolder {
    public TextView key;
    public TextView value;

    public KeyValueViewHolder(View itemView) {
        super(itemView);
    }
}
