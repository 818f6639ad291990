/*
 * Binds a page-thumbnail layout with a LinearLayout root and two children: an image and a label.
 * ItemPrintThumbnailBinding looks up the same two child ids but expects a FrameLayout root from a
 * different layout. Either inflate overload creates the view and passes it to bind, which builds
 * the binding only when both children exist, so neither field is ever null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemPrintPageBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView printThumbImage;

    @NonNull
    public final TextView printThumbLabel;

    private ItemPrintPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView printThumbImage,
            @NonNull TextView printThumbLabel) {
        this.rootView = rootView;
        this.printThumbImage = printThumbImage;
        this.printThumbLabel = printThumbLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrintPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrintPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater with attach false so it can supply layout
        // parameters; the view is added to it below only when asked.
        View root = inflater.inflate(R.layout.item_print_page, parent, false);
        // A true attachToParent with a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrintPageBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // The image is looked up first, then the label; the first null breaks out past the return
        // with id still on that view. For example, a missing label leaves id at
        // R.id.print_thumb_label and the exception names it.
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

            // Reached only when both lookups returned non-null; the root must be a LinearLayout,
            // so a root inflated from the thumbnail layout, which is a FrameLayout, fails this
            // cast.
            return new ItemPrintPageBinding((LinearLayout) rootView, printThumbImage,
                    printThumbLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
