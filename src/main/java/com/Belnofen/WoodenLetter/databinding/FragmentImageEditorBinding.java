/*
 * Holds typed references to the fourteen child views of the fragment_image_editor layout, whose
 * root must be a LinearLayout. Both inflate overloads build the tree and delegate to bind, which
 * is also the entry point for an already inflated root. bind looks up each view by id in a fixed
 * sequence, from appbar through toolbar. It either constructs the holder with all of them or
 * throws for the first id whose lookup came back null. Because every field is assigned once from a
 * checked value, a returned instance never carries a null field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.CardActionView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class FragmentImageEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * One of two LinearLayout fields; bind tells it apart from cornerBar only by its id,
     * blur_radius_bar.
     */
    @NonNull
    public final LinearLayout blurRadiusBar;

    @NonNull
    public final AppCompatImageView closeRadiusBarView;

    @NonNull
    public final LinearLayout cornerBar;

    @NonNull
    public final AppCompatImageView image;

    /**
     * These four fields have the same type as closeRadiusBarView and image, so bind's casts cannot
     * tell them apart. Only the ids item_blur, item_crop, item_fillet and item_monochrome keep
     * them separate.
     */
    @NonNull
    public final AppCompatImageView itemBlur;

    @NonNull
    public final AppCompatImageView itemCrop;

    @NonNull
    public final AppCompatImageView itemFillet;

    @NonNull
    public final AppCompatImageView itemMonochrome;

    @NonNull
    public final MaterialProgressBar progressBar;

    /**
     * radiusSeekBar and seekBar are both DiscreteSeekBar views, told apart only by the ids
     * radius_seek_bar and seek_bar.
     */
    @NonNull
    public final DiscreteSeekBar radiusSeekBar;

    @NonNull
    public final DiscreteSeekBar seekBar;

    @NonNull
    public final CardActionView select;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; takes fifteen arguments in the same order bind passes them, with the root first.
     */
    private FragmentImageEditorBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
                                       @NonNull LinearLayout blurRadiusBar,
                                       @NonNull AppCompatImageView closeRadiusBarView,
                                       @NonNull LinearLayout cornerBar, @NonNull AppCompatImageView image,
                                       @NonNull AppCompatImageView itemBlur, @NonNull AppCompatImageView itemCrop,
                                       @NonNull AppCompatImageView itemFillet,
                                       @NonNull AppCompatImageView itemMonochrome,
                                       @NonNull MaterialProgressBar progressBar,
                                       @NonNull DiscreteSeekBar radiusSeekBar, @NonNull DiscreteSeekBar seekBar,
                                       @NonNull CardActionView select, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.blurRadiusBar = blurRadiusBar;
        this.closeRadiusBarView = closeRadiusBarView;
        this.cornerBar = cornerBar;
        this.image = image;
        this.itemBlur = itemBlur;
        this.itemCrop = itemCrop;
        this.itemFillet = itemFillet;
        this.itemMonochrome = itemMonochrome;
        this.progressBar = progressBar;
        this.radiusSeekBar = radiusSeekBar;
        this.seekBar = seekBar;
        this.select = select;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lends layout parameters to the root during inflation, but the root is attached
     * afterwards through addView. attachToParent true with a null parent throws
     * NullPointerException there.
     */
    @NonNull
    public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageEditorBinding bind(@NonNull View rootView) {

        // Updated before each lookup so that, once a break leaves the block, it still names the
        // view that was not found.
        int id;
        // Each of the fourteen steps below follows the same pattern: set id, look up and cast,
        // break on null. A break skips the return at the end of the block and lands on the
        // exception code.
        missingId: {
            id = R.id.appbar;

            // The cast runs before the null check, so a view of another class under this id throws
            // ClassCastException rather than the missing-view exception. The same holds for each
            // step below.
            AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.blur_radius_bar;

            LinearLayout blurRadiusBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (blurRadiusBar == null) {
                break missingId;
            }

            id = R.id.close_radius_bar_view;

            AppCompatImageView closeRadiusBarView = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (closeRadiusBarView == null) {
                break missingId;
            }

            id = R.id.corner_bar;

            LinearLayout cornerBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (cornerBar == null) {
                break missingId;
            }

            id = R.id.image;

            AppCompatImageView image = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.item_blur;

            AppCompatImageView itemBlur = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (itemBlur == null) {
                break missingId;
            }

            id = R.id.item_crop;

            AppCompatImageView itemCrop = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (itemCrop == null) {
                break missingId;
            }

            id = R.id.item_fillet;

            AppCompatImageView itemFillet = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (itemFillet == null) {
                break missingId;
            }

            id = R.id.item_monochrome;

            AppCompatImageView itemMonochrome = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (itemMonochrome == null) {
                break missingId;
            }

            id = R.id.progress_bar;

            MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(id, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.radius_seek_bar;

            DiscreteSeekBar radiusSeekBar = (DiscreteSeekBar) AppUtils.findChildViewById(id, rootView);
            if (radiusSeekBar == null) {
                break missingId;
            }

            id = R.id.seek_bar;

            DiscreteSeekBar seekBar = (DiscreteSeekBar) AppUtils.findChildViewById(id, rootView);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.select;

            CardActionView select = (CardActionView) AppUtils.findChildViewById(id, rootView);
            if (select == null) {
                break missingId;
            }

            id = R.id.toolbar;

            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }


            // Reached only once all fourteen lookups succeed. The root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentImageEditorBinding((LinearLayout) rootView, appbar, blurRadiusBar, closeRadiusBarView,
                    cornerBar, image, itemBlur, itemCrop, itemFillet, itemMonochrome, progressBar, radiusSeekBar,
                    seekBar, select, toolbar);
        }
        // Example: if image and toolbar were both absent, the break at image comes first, so id
        // equals R.id.image and the message reports only that name. toolbar is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
