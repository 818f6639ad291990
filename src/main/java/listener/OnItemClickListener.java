package listener;

import android.view.View;

import app.adapter2.ItemAdapter;

/** Tap on an item of an ItemAdapter list; position indexes the adapter's data. */
public interface OnItemClickListener {
    void onItemClick(ItemAdapter adapter, View view, int position);
}
