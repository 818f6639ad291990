package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter2.ItemAdapter;

/**
 * Tap on an item of an ItemAdapter list; position indexes the adapter's data. The adapter's own
 * click callback hands on to it, so an implementation can be set on the adapter directly.
 */
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    void onItemClick(ItemAdapter adapter, View view, int position);

    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClick((ItemAdapter) adapter, view, position);
    }
}
