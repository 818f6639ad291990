/*
 * Holds the image view of one StaggeredImageAdapter cell. It attaches a ClickHandler (code 14) and
 * a LongClickListener (code 5, also given the row view), so taps and long presses on the cell
 * reach handlers that receive this holder.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.LongClickListener;

import app.listener.ClickHandler;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final StaggeredImageAdapter adapter;
    public final ImageView imageView;

    public ImageViewHolder(StaggeredImageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = view.findViewById(R.id.listItemIvw);
        view.setOnClickListener(new ClickHandler(14, this));
        view.setOnLongClickListener(new LongClickListener(this, 5, view));
    }
}
