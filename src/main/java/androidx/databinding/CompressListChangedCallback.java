package androidx.databinding;

import com.Belnofen.WoodenLetter.program.imageutils.imagecompress.ImageCompressFragment;

/**
 * Keeps the image-compress list on screen in step with its items: each change of the observable
 * list is passed to the fragment's adapter as the matching notification.
 */
public final class CompressListChangedCallback<T extends ObservableList<?>> extends ObservableList.OnListChangedCallback<T> {
    public final ImageCompressFragment fragment;

    public CompressListChangedCallback(ImageCompressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T sender) {
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(T sender, int positionStart, int itemCount) {
        fragment.adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(T sender, int positionStart, int itemCount) {
        fragment.adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount) {
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(T sender, int positionStart, int itemCount) {
        fragment.adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
