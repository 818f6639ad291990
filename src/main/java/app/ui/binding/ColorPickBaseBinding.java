/*
 * Holds the color picker layout's views as final fields of a data binding, together with the
 * mutable config that ColorPickBinding.executeBindings hands to its click handlers. It passes no
 * binding component and allocates no observed local fields, so change tracking is left entirely to
 * the subclass's dirty-flag handling.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import actions.ThemeSelectListener;

import cn.lanrofen.view.PointerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public abstract class ColorPickBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;
    /**
     * Not final and not observed: a new value reaches the views only after a rebind, when
     * executeBindings reads it and retargets both click handlers.
     */
    public ThemeSelectListener config;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final Chip colorChip;
    @NonNull
    public final FrameLayout colorChipBelow;
    @NonNull
    public final AppCompatImageView colorChipImage;
    @NonNull
    public final LinearLayout imageParent;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageButton landscapeLess;
    @NonNull
    public final AppCompatImageButton landscapePlus;
    @NonNull
    public final PointerView pointer;
    @NonNull
    public final AppCompatImageButton portraitLess;
    @NonNull
    public final AppCompatImageButton portraitPlus;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView rgbColorValueText;
    @NonNull
    public final AppCompatImageView selectImageView;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Each view argument is stored unchanged; only the Chip parameter is renamed, going into
     * colorChip.
     */
    public ColorPickBaseBinding(@NonNull View root, @NonNull MaterialCardView card, @NonNull Chip chip, @NonNull FrameLayout colorChipBelow, @NonNull AppCompatImageView colorChipImage, @NonNull LinearLayout imageParent, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageButton landscapeLess, @NonNull AppCompatImageButton landscapePlus, @NonNull PointerView pointer, @NonNull AppCompatImageButton portraitLess, @NonNull AppCompatImageButton portraitPlus, @NonNull TextView positionText, @NonNull TextView rgbColorValueText, @NonNull AppCompatImageView selectImageView) {
        // The 0 sizes the table of observed local fields, so no observable can be registered;
        // FabListBinding passes 1 for its single list.
        super(null, root, 0);
        this.card = card;
        this.colorChip = chip;
        this.colorChipBelow = colorChipBelow;
        this.colorChipImage = colorChipImage;
        this.imageParent = imageParent;
        this.imageView = imageView;
        this.landscapeLess = landscapeLess;
        this.landscapePlus = landscapePlus;
        this.pointer = pointer;
        this.portraitLess = portraitLess;
        this.portraitPlus = portraitPlus;
        this.positionText = positionText;
        this.rgbColorValueText = rgbColorValueText;
        this.selectImageView = selectImageView;
    }

}
