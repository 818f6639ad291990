/*
 * Grid adapter for image paths held as Strings. Each bound cell gets the selection mask from
 * SelectableAdapter, a fixed height computed once in the constructor, and its image loaded by
 * Glide from the path at that position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageGridAdapter extends SelectableAdapter {
    public int imageHeight;
    public BaseActivity context;

    public ImageGridAdapter(ArrayList list) {
        super(list);
    }

    /**
     * Only this constructor sets context and imageHeight. The list constructor leaves context
     * null, yet onCreateViewHolder and bindImage both use it.
     */
    public ImageGridAdapter(BaseActivity context) {
        super(new ArrayList());
        this.context = context;
        int screenWidth = WoodUtils.getScreenWidth(context);
        // For a 1080-pixel-wide screen where dpToPx(24) gives 72, the height is 360 - 72 = 288
        // pixels.
        this.imageHeight = (screenWidth / 3) - WoodUtils.dpToPx(context, 24.0f);
    }

    public void bindImage(final PreviewHolder holder, final int position) {
        updateMaskVisibility(holder, position);

        final ImageView image = holder.getIcon();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) image.getLayoutParams();
        lp.height = imageHeight;
        image.setLayoutParams(lp);
        Glide.with(context)
                .load((String) items.get(position))
                .into(image);
    }

    @Override
    public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewHolder(this, LayoutInflater.from(context).inflate(R.layout.list_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((PreviewHolder)holder, position);
    }

}
