/*
 * Abstract base holder for list item views that passes the item view straight to BaseViewHolder.
 */
package adapter.choice;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemViewHolder extends BaseViewHolder {

	public BaseItemViewHolder(View itemView) {
		super(itemView);
	}
}
