/*
 * Base for adapters whose rows all use one layout. Every view type is inflated from layoutRes into
 * a GenericViewHolder, which reads listener on each row tap, so subclasses only bind data.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class LayoutAdapter extends BaseListAdapter {
    public final int layoutRes;

    public final LayoutInflater inflater;
    public OnItemClickCallback listener;

    public LayoutAdapter(Activity activity, List items, int layoutRes) {
        super(items);
        inflater = activity.getLayoutInflater();
        this.layoutRes = layoutRes;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenericViewHolder(this,
                inflater.inflate(layoutRes, parent, false));
    }
}
