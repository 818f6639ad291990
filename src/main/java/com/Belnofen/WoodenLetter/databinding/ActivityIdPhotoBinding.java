/*
 * Connects the ID photo screen's layout to typed fields. inflate loads the layout resource, bind
 * walks the resulting tree for twenty-one required child views, and the private constructor stores
 * them together with the root. Callers must go through inflate or bind, since those are the only
 * paths that create an instance, and then read the public fields or getRoot. Once built, the
 * object holds only final references and keeps no other state, so each newly inflated layout needs
 * a new binding.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.idphoto.IDPhotoCropView;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.ac_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Each public field refers to one view inside the inflated layout and stays fixed for the life of
 * the binding. The field types must match the classes the layout declares for those IDs, since
 * bind casts to them directly.
 */
public final class ActivityIdPhotoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View.
     */
    private final ConstraintLayout rootView;
    public final ImageView btnBack;
    public final TextView btnMoreDimensions;
    public final MaterialButton btnPickPhoto;
    public final TextView btnReselectPhoto;
    public final TextView btnResetBrightness;
    public final MaterialButton btnSavePhoto;
    public final MaterialCardView cardCanvasPreview;
    public final MaterialCardView cardControlPanel;
    public final ChipGroup cgDimensions;
    public final Chip chipPreset1inch;
    public final Chip chipPreset2inch;
    public final Chip chipPresetCustom;
    public final Chip chipPresetSmall2inch;
    public final IDPhotoCropView cropView;
    public final LinearLayout layoutEmptyState;
    public final RelativeLayout layoutHeader;
    public final RelativeLayout layoutLoading;
    public final RecyclerView rvColorSwatches;
    public final SeekBar sbBrightness;
    public final TextView tvLabelSectionSize;
    public final TextView tvLoadingText;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ActivityIdPhotoBinding(ConstraintLayout rootView, ImageView btnBack, TextView btnMoreDimensions, MaterialButton btnPickPhoto, TextView btnReselectPhoto, TextView btnResetBrightness, MaterialButton btnSavePhoto, MaterialCardView cardCanvasPreview, MaterialCardView cardControlPanel, ChipGroup cgDimensions, Chip chipPreset1inch, Chip chipPreset2inch, Chip chipPresetCustom, Chip chipPresetSmall2inch, IDPhotoCropView cropView, LinearLayout layoutEmptyState, RelativeLayout layoutHeader, RelativeLayout layoutLoading, RecyclerView rvColorSwatches, SeekBar sbBrightness, TextView tvLabelSectionSize, TextView tvLoadingText) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnMoreDimensions = btnMoreDimensions;
        this.btnPickPhoto = btnPickPhoto;
        this.btnReselectPhoto = btnReselectPhoto;
        this.btnResetBrightness = btnResetBrightness;
        this.btnSavePhoto = btnSavePhoto;
        this.cardCanvasPreview = cardCanvasPreview;
        this.cardControlPanel = cardControlPanel;
        this.cgDimensions = cgDimensions;
        this.chipPreset1inch = chipPreset1inch;
        this.chipPreset2inch = chipPreset2inch;
        this.chipPresetCustom = chipPresetCustom;
        this.chipPresetSmall2inch = chipPresetSmall2inch;
        this.cropView = cropView;
        this.layoutEmptyState = layoutEmptyState;
        this.layoutHeader = layoutHeader;
        this.layoutLoading = layoutLoading;
        this.rvColorSwatches = rvColorSwatches;
        this.sbBrightness = sbBrightness;
        this.tvLabelSectionSize = tvLabelSectionSize;
        this.tvLoadingText = tvLoadingText;
    }

    /**
     * Requires view to be the root of the ID photo layout, a ConstraintLayout, with all twenty-one
     * child IDs present. Lookups run in a fixed order and stop at the first null result, so IDs
     * after a missing one are never looked up.
     */
    public static ActivityIdPhotoBinding bind(View view) {
        // id always holds the ID of the lookup now running, so when a check fails the exception
        // below can name exactly that view. It is reassigned before every lookup.
        int id = R.id.btn_back;
        // Each result is cast to the type its field needs. A view of another class under this ID
        // throws ClassCastException here rather than the missing-view exception.
        ImageView btnBack = (ImageView) ac_2.a(R.id.btn_back, view);
        if (btnBack != null) {
            id = R.id.btn_more_dimensions;
            TextView btnMoreDimensions = (TextView) ac_2.a(R.id.btn_more_dimensions, view);
            if (btnMoreDimensions != null) {
                id = R.id.btn_pick_photo;
                MaterialButton btnPickPhoto = (MaterialButton) ac_2.a(R.id.btn_pick_photo, view);
                if (btnPickPhoto != null) {
                    id = R.id.btn_reselect_photo;
                    TextView btnReselectPhoto = (TextView) ac_2.a(R.id.btn_reselect_photo, view);
                    if (btnReselectPhoto != null) {
                        id = R.id.btn_reset_brightness;
                        TextView btnResetBrightness = (TextView) ac_2.a(R.id.btn_reset_brightness, view);
                        if (btnResetBrightness != null) {
                            id = R.id.btn_save_photo;
                            MaterialButton btnSavePhoto = (MaterialButton) ac_2.a(R.id.btn_save_photo, view);
                            if (btnSavePhoto != null) {
                                id = R.id.card_canvas_preview;
                                MaterialCardView cardCanvasPreview = (MaterialCardView) ac_2.a(R.id.card_canvas_preview, view);
                                if (cardCanvasPreview != null) {
                                    id = R.id.card_control_panel;
                                    MaterialCardView cardControlPanel = (MaterialCardView) ac_2.a(R.id.card_control_panel, view);
                                    if (cardControlPanel != null) {
                                        id = R.id.cg_dimensions;
                                        ChipGroup cgDimensions = (ChipGroup) ac_2.a(R.id.cg_dimensions, view);
                                        if (cgDimensions != null) {
                                            id = R.id.chip_preset_1inch;
                                            Chip chipPreset1inch = (Chip) ac_2.a(R.id.chip_preset_1inch, view);
                                            if (chipPreset1inch != null) {
                                                id = R.id.chip_preset_2inch;
                                                Chip chipPreset2inch = (Chip) ac_2.a(R.id.chip_preset_2inch, view);
                                                if (chipPreset2inch != null) {
                                                    id = R.id.chip_preset_custom;
                                                    Chip chipPresetCustom = (Chip) ac_2.a(R.id.chip_preset_custom, view);
                                                    if (chipPresetCustom != null) {
                                                        id = R.id.chip_preset_small_2inch;
                                                        Chip chipPresetSmall2inch = (Chip) ac_2.a(R.id.chip_preset_small_2inch, view);
                                                        if (chipPresetSmall2inch != null) {
                                                            id = R.id.crop_view;
                                                            // The crop view is a class from this app, so the
                                                            // layout must declare IDPhotoCropView or a subclass
                                                            // under crop_view for this cast to succeed.
                                                            IDPhotoCropView cropView = (IDPhotoCropView) ac_2.a(R.id.crop_view, view);
                                                            if (cropView != null) {
                                                                id = R.id.layout_empty_state;
                                                                LinearLayout layoutEmptyState = (LinearLayout) ac_2.a(R.id.layout_empty_state, view);
                                                                if (layoutEmptyState != null) {
                                                                    id = R.id.layout_header;
                                                                    RelativeLayout layoutHeader = (RelativeLayout) ac_2.a(R.id.layout_header, view);
                                                                    if (layoutHeader != null) {
                                                                        id = R.id.layout_loading;
                                                                        RelativeLayout layoutLoading = (RelativeLayout) ac_2.a(R.id.layout_loading, view);
                                                                        if (layoutLoading != null) {
                                                                            id = R.id.rv_color_swatches;
                                                                            RecyclerView rvColorSwatches = (RecyclerView) ac_2.a(R.id.rv_color_swatches, view);
                                                                            if (rvColorSwatches != null) {
                                                                                id = R.id.sb_brightness;
                                                                                SeekBar sbBrightness = (SeekBar) ac_2.a(R.id.sb_brightness, view);
                                                                                if (sbBrightness != null) {
                                                                                    id = R.id.tv_label_section_size;
                                                                                    TextView tvLabelSectionSize = (TextView) ac_2.a(R.id.tv_label_section_size, view);
                                                                                    if (tvLabelSectionSize != null) {
                                                                                        id = R.id.tv_loading_text;
                                                                                        TextView tvLoadingText = (TextView) ac_2.a(R.id.tv_loading_text, view);
                                                                                        if (tvLoadingText != null) {
                                                                                            // Reached only when all twenty-one lookups gave
                                                                                            // non-null views. The root itself is cast to
                                                                                            // ConstraintLayout, so binding a tree with another
                                                                                            // root type fails here after every child was found.
                                                                                            return new ActivityIdPhotoBinding((ConstraintLayout) view, btnBack, btnMoreDimensions, btnPickPhoto, btnReselectPhoto, btnResetBrightness, btnSavePhoto, cardCanvasPreview, cardControlPanel, cgDimensions, chipPreset1inch, chipPreset2inch, chipPresetCustom, chipPresetSmall2inch, cropView, layoutEmptyState, layoutHeader, layoutLoading, rvColorSwatches, sbBrightness, tvLabelSectionSize, tvLoadingText);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed first. For example, if the pick-photo button is
        // absent, id still holds R.id.btn_pick_photo from its assignment, and the message ends
        // with that ID's full resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must place the returned root itself.
     */
    public static ActivityIdPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws NullPointerException.
     */
    public static ActivityIdPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachment off lets the inflater build layout parameters
        // suited to parent. It also makes inflate return the new root rather than parent, and that
        // root is what bind must receive.
        View root = inflater.inflate(R.layout.activity_id_photo, parent, false);
        // Attaching after inflation keeps a single path into bind whether or not the view is
        // added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
