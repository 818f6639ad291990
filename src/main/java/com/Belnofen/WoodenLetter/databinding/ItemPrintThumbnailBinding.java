/*
 * Binds a thumbnail layout with a FrameLayout root and two children: an image and a label. It uses
 * the same child ids as ItemPrintPageBinding but a different layout and root type. Either inflate
 * overload creates the view from the layout and passes it to bind, which looks up both children
 * and builds the binding only when both exist, so neither field is ever null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemPrintThumbnailBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView printThumbImage;

    @NonNull
    public final TextView printThumbLabel;

    private ItemPrintThumbnailBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView printThumbImage, @NonNull TextView printThumbLabel) {
        this.rootView = rootView;
        this.printThumbImage = printThumbImage;
        this.printThumbLabel = printThumbLabel;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrintThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrintThumbnailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach false, giving the view its layout parameters
        // without adding it; the view is added below only on request.
        View root = inflater.inflate(R.layout.item_print_thumbnail, parent, false);
        // With attachToParent true the parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrintThumbnailBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // The first null lookup breaks out past the return, leaving id on that view. For example,
        // a missing image leaves id at R.id.print_thumb_image, the label is not looked up, and the
        // exception names print_thumb_image.
        missingId: {
            id = R.id.print_thumb_image;
            ImageView printThumbImage = (ImageView) AppUtils.findChildViewById(id, rootView);
            if (printThumbImage == null) {
                break missingId;
            }

            id = R.id.print_thumb_label;
            TextView printThumbLabel = (TextView) AppUtils.findChildViewById(id, rootView);
            if (printThumbLabel == null) {
                break missingId;
            }

            // Only reached when both children were found; the root must be a FrameLayout, so a
            // root from the page layout, which is a LinearLayout, fails this cast.
            return new ItemPrintThumbnailBinding((FrameLayout) rootView, printThumbImage,
                    printThumbLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
