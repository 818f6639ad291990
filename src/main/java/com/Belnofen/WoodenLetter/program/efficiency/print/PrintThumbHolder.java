/*
 * RecyclerView view holder that looks up a thumbnail image and its label in the item view once, so
 * binding code reuses them without calling findViewById again.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

public final class PrintThumbHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbImage;
    public final TextView thumbLabel;

    public PrintThumbHolder(View view) {
        super(view);
        this.thumbImage = (ImageView) view.findViewById(R.id.print_thumb_image);
        this.thumbLabel = (TextView) view.findViewById(R.id.print_thumb_label);
    }
}
