package app.list;

import android.view.View;

import java.util.List;

import app.adapter3.TouchSelectAdapter;

/**
 * Multi-selection list adapter of {@link TouchSelectAdapter}; a tap while nothing is selected
 * goes to the holder's onClickFallback.
 */
public abstract class LongPressSelectAdapter<T, VH extends LongPressSelectAdapter.LongPressViewHolder> extends TouchSelectAdapter<T, VH> {

    public LongPressSelectAdapter(List<T> items) {
        super(items);
    }

    public abstract class LongPressViewHolder extends TouchSelectAdapter<T, VH>.TouchViewHolder {

        public LongPressViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected final void onNormalClick() {
            onClickFallback();
        }

        protected void onClickFallback() {
        }
    }
}
