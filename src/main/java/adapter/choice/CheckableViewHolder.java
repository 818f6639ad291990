/*
 * Item holder that finds the check_view compound button once, at construction, and keeps it in
 * checkView for binding.
 */
package adapter.choice;

import android.view.View;
import android.widget.CompoundButton;

import com.Belnofen.WoodenLetter.R;

public final class CheckableViewHolder extends BaseItemViewHolder {

	public final CompoundButton checkView;

	public CheckableViewHolder(View itemView) {
		super(itemView);

		checkView = itemView.findViewById(R.id.check_view);
	}
}
