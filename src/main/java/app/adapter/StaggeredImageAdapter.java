/*
 * Staggered image list for a StickerActivity. The given files become absolute path strings and
 * every cell is one third of the screen wide. Each cell's height is scaled from the image's size
 * and cached by position in heights, then Glide loads the path into the cell.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class StaggeredImageAdapter extends BaseListAdapter {
    public final StickerActivity activity;
    public final int columnWidth;
    public final HashMap heights;
    public boolean animateImages;
    public DispatchCallback appManagerAdapter;

    public StaggeredImageAdapter(StickerActivity activity, File[] data) {
        super(new ArrayList());
        this.heights = new HashMap();
        this.animateImages = false;
        this.activity = activity;
        items = new ArrayList();
        for (File datum : data) {
            items.add(datum.getAbsolutePath());
        }
        // With a 1080-pixel screen this is 360. An image whose getImageSize gives 800 and 1200
        // then gets a height of 360 * 1200 / 800 = 540.
        this.columnWidth = WoodUtils.getScreenWidth(this.activity) / 3;
    }

    @Override
    public List getData() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int height;
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        int lastViewedPosition = position;
        // heights is keyed by position and never cleared here, so if the list changes a cached
        // height follows the position, not the file.
        if (!this.heights.containsKey(position)) {
            // Scale the height to the column width, keeping the image's aspect ratio
            int[] imageSize = WoodUtils.getImageSize((String) items.get(lastViewedPosition));
            // If imageSize[0] is 0 the double ratio is Infinity, which casts to Integer.MAX_VALUE;
            // if imageSize[1] is also 0 it is NaN, which casts to 0.
            height = (int) ((double) this.columnWidth * ((double) imageSize[1] / (double) imageSize[0]));
            this.heights.put(lastViewedPosition, height);
        } else {
            height = (int) this.heights.get(lastViewedPosition);
        }
        ImageView view = imageViewHolder.imageView;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = this.columnWidth;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        RequestBuilder request = Glide.with(this.activity).load((String) this.items.get(lastViewedPosition));
        // Only when animateImages is set does the request turn off Glide's memory and disk caches;
        // otherwise Glide's default caching applies.
        if (this.animateImages) {
            ((RequestBuilder) request.skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        request.into(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(this, LayoutInflater.from(this.activity).inflate(R.layout.list_item_img_stag, parent, false));
    }

}
