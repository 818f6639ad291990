/*
 * Holds typed references to the views of the activity_perler_bead layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind directly on a view tree already built from that
 * layout. bind resolves each id in a fixed sequence, casts each result to its declared type, and
 * hands all of them to the private constructor, which only stores them. Nothing is looked up again
 * afterwards. If any id yields null, bind throws instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadCanvasView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.util.AppUtils;

/**
 * 拼豆图纸界面的视图绑定，包含主页、配置页与编辑页。
 */
public final class ActivityPerlerBeadBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind passes the same
   * object here and to rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. bind fills every one from a
   * lookup it has already checked for null, so callers need no null checks on them. Declaration
   * order follows the ids sorted as text, which is why chip_size_116 precedes chip_size_29; the
   * constructor parameters and bind's lookups use that same order.
   */
  @NonNull
  public final AppCompatImageView btnBackHome;

  @NonNull
  public final MaterialButton btnCropImage;

  @NonNull
  public final TextView btnEditorBack;

  @NonNull
  public final TextView btnEditorMaterials;

  /**
   * Typed AppCompatImageButton, while the other icon controls are AppCompatImageView or ImageView.
   * bind casts to exactly this class, so the layout element with this id must be one.
   */
  @NonNull
  public final AppCompatImageButton btnEditorMenu;

  @NonNull
  public final MaterialButton btnGeneratePattern;

  /**
   * A LinearLayout used as a clickable row rather than a button class. bind casts it as
   * LinearLayout, so the layout element for this id has to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout btnPickGridSize;

  @NonNull
  public final MaterialButton btnReselectImage;

  @NonNull
  public final MaterialButton btnSelectImage;

  @NonNull
  public final MaterialButton btnTakePhoto;

  /**
   * Six btnTool* containers share the LinearLayout type with btnPickGridSize and the banner,
   * history and editor layouts. Because they share a type, the constructor cannot catch two of
   * them swapped.
   */
  @NonNull
  public final LinearLayout btnToolEraser;

  @NonNull
  public final LinearLayout btnToolEyedropper;

  @NonNull
  public final LinearLayout btnToolFill;

  @NonNull
  public final LinearLayout btnToolMirror;

  @NonNull
  public final LinearLayout btnToolPencil;

  @NonNull
  public final LinearLayout btnToolRemoveBackground;

  /**
   * Unlike the other btnTool* fields, which are LinearLayout containers, the undo control is a
   * bare ImageView.
   */
  @NonNull
  public final ImageView btnToolUndo;

  @NonNull
  public final MaterialCardView cardActiveColorSwatch;

  @NonNull
  public final MaterialCardView cardCompareOriginal;

  @NonNull
  public final MaterialCardView cardFullscreenCanvas;

  @NonNull
  public final MaterialCardView cardGridSizeRow;

  /**
   * The chips below are resolved by their own ids from the root, not through this group. bind does
   * not check that they sit inside it.
   */
  @NonNull
  public final ChipGroup cgGridSize;

  /**
   * Eight Chip fields follow. Their names keep the numbers from the resource ids as they stand.
   */
  @NonNull
  public final Chip chipSize116;

  @NonNull
  public final Chip chipSize29;

  @NonNull
  public final Chip chipSize48;

  @NonNull
  public final Chip chipSize58;

  @NonNull
  public final Chip chipSize72;

  @NonNull
  public final Chip chipSize96;

  @NonNull
  public final Chip chipSizeCustom;

  @NonNull
  public final Chip chipSizeSquare72;

  /**
   * The three plain ImageView previews are cast as ImageView, so any ImageView subclass in the
   * layout satisfies the cast.
   */
  @NonNull
  public final ImageView ivConfigPreview;

  @NonNull
  public final ImageView ivHomeIllustration;

  @NonNull
  public final ImageView ivOriginalCompare;

  /**
   * Six ivTool* icons pair by name with the btnTool* containers and the tvTool* labels. They are
   * typed AppCompatImageView, so the layout must use that class or a subclass for each.
   */
  @NonNull
  public final AppCompatImageView ivToolEraser;

  @NonNull
  public final AppCompatImageView ivToolEyedropper;

  @NonNull
  public final AppCompatImageView ivToolFill;

  @NonNull
  public final AppCompatImageView ivToolMirror;

  @NonNull
  public final AppCompatImageView ivToolPencil;

  @NonNull
  public final AppCompatImageView ivToolRemoveBackground;

  @NonNull
  public final LinearLayout layoutBannerText;

  @NonNull
  public final LinearLayout layoutHistoryEmpty;

  /**
   * Two of the three page containers, this one and layoutPageHome, are NestedScrollView.
   * layoutPageEditor is a LinearLayout, so code that treats the pages alike must use a common
   * supertype such as View.
   */
  @NonNull
  public final NestedScrollView layoutPageConfig;

  @NonNull
  public final LinearLayout layoutPageEditor;

  @NonNull
  public final NestedScrollView layoutPageHome;

  /**
   * Typed with the app's own PerlerBeadCanvasView. bind casts the found view to this class, so the
   * layout must declare that class, or a subclass, for perler_canvas_view.
   */
  @NonNull
  public final PerlerBeadCanvasView perlerCanvasView;

  @NonNull
  public final MaterialCardView perlerHomeHero;

  /**
   * Not looked up by id: bind casts the root view itself, so rootLayout and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * bind attaches no adapter or layout manager to either RecyclerView. It only locates them.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvPaletteSwatches;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed SwitchMaterial, so the cast in bind fails with ClassCastException if the layout uses
   * another switch class for this id.
   */
  @NonNull
  public final SwitchMaterial switchShowNumbers;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvActiveColorCode;

  @NonNull
  public final TextView tvConfigSizeSummary;

  @NonNull
  public final TextView tvGridSizeText;

  @NonNull
  public final TextView tvHistoryLabel;

  /**
   * Six tvTool* labels complete the per-tool triples of container, icon and label. The same-typed
   * TextView fields can be swapped in the constructor call without a compile error.
   */
  @NonNull
  public final TextView tvToolEraser;

  @NonNull
  public final TextView tvToolEyedropper;

  @NonNull
  public final TextView tvToolFill;

  @NonNull
  public final TextView tvToolMirror;

  @NonNull
  public final TextView tvToolPencil;

  @NonNull
  public final TextView tvToolRemoveBackground;

  /**
   * Private, so bind is the only way an instance is created. It checks nothing and relies on bind
   * having rejected every null. Arguments are matched by position, and many share a type
   * (TextView, LinearLayout, Chip, MaterialCardView, MaterialButton). Reordering parameters or
   * call arguments can therefore compile and still wire a field to the wrong view.
   */
  private ActivityPerlerBeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackHome, @NonNull MaterialButton btnCropImage,
      @NonNull TextView btnEditorBack, @NonNull TextView btnEditorMaterials,
      @NonNull AppCompatImageButton btnEditorMenu, @NonNull MaterialButton btnGeneratePattern,
      @NonNull LinearLayout btnPickGridSize, @NonNull MaterialButton btnReselectImage,
      @NonNull MaterialButton btnSelectImage, @NonNull MaterialButton btnTakePhoto,
      @NonNull LinearLayout btnToolEraser, @NonNull LinearLayout btnToolEyedropper,
      @NonNull LinearLayout btnToolFill, @NonNull LinearLayout btnToolMirror,
      @NonNull LinearLayout btnToolPencil, @NonNull LinearLayout btnToolRemoveBackground,
      @NonNull ImageView btnToolUndo, @NonNull MaterialCardView cardActiveColorSwatch,
      @NonNull MaterialCardView cardCompareOriginal, @NonNull MaterialCardView cardFullscreenCanvas,
      @NonNull MaterialCardView cardGridSizeRow, @NonNull ChipGroup cgGridSize,
      @NonNull Chip chipSize116, @NonNull Chip chipSize29, @NonNull Chip chipSize48,
      @NonNull Chip chipSize58, @NonNull Chip chipSize72, @NonNull Chip chipSize96,
      @NonNull Chip chipSizeCustom, @NonNull Chip chipSizeSquare72,
      @NonNull ImageView ivConfigPreview, @NonNull ImageView ivHomeIllustration,
      @NonNull ImageView ivOriginalCompare, @NonNull AppCompatImageView ivToolEraser,
      @NonNull AppCompatImageView ivToolEyedropper, @NonNull AppCompatImageView ivToolFill,
      @NonNull AppCompatImageView ivToolMirror, @NonNull AppCompatImageView ivToolPencil,
      @NonNull AppCompatImageView ivToolRemoveBackground, @NonNull LinearLayout layoutBannerText,
      @NonNull LinearLayout layoutHistoryEmpty, @NonNull NestedScrollView layoutPageConfig,
      @NonNull LinearLayout layoutPageEditor, @NonNull NestedScrollView layoutPageHome,
      @NonNull PerlerBeadCanvasView perlerCanvasView, @NonNull MaterialCardView perlerHomeHero,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvPaletteSwatches, @NonNull TextView subtitle,
      @NonNull SwitchMaterial switchShowNumbers, @NonNull TextView title,
      @NonNull TextView tvActiveColorCode, @NonNull TextView tvConfigSizeSummary,
      @NonNull TextView tvGridSizeText, @NonNull TextView tvHistoryLabel,
      @NonNull TextView tvToolEraser, @NonNull TextView tvToolEyedropper,
      @NonNull TextView tvToolFill, @NonNull TextView tvToolMirror, @NonNull TextView tvToolPencil,
      @NonNull TextView tvToolRemoveBackground) {
    // bind passes the same object here and as rootLayout, so the two fields are always identical.
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnCropImage = btnCropImage;
    this.btnEditorBack = btnEditorBack;
    this.btnEditorMaterials = btnEditorMaterials;
    this.btnEditorMenu = btnEditorMenu;
    this.btnGeneratePattern = btnGeneratePattern;
    this.btnPickGridSize = btnPickGridSize;
    this.btnReselectImage = btnReselectImage;
    this.btnSelectImage = btnSelectImage;
    this.btnTakePhoto = btnTakePhoto;
    this.btnToolEraser = btnToolEraser;
    this.btnToolEyedropper = btnToolEyedropper;
    this.btnToolFill = btnToolFill;
    this.btnToolMirror = btnToolMirror;
    this.btnToolPencil = btnToolPencil;
    this.btnToolRemoveBackground = btnToolRemoveBackground;
    this.btnToolUndo = btnToolUndo;
    this.cardActiveColorSwatch = cardActiveColorSwatch;
    this.cardCompareOriginal = cardCompareOriginal;
    this.cardFullscreenCanvas = cardFullscreenCanvas;
    this.cardGridSizeRow = cardGridSizeRow;
    this.cgGridSize = cgGridSize;
    this.chipSize116 = chipSize116;
    this.chipSize29 = chipSize29;
    this.chipSize48 = chipSize48;
    this.chipSize58 = chipSize58;
    this.chipSize72 = chipSize72;
    this.chipSize96 = chipSize96;
    this.chipSizeCustom = chipSizeCustom;
    this.chipSizeSquare72 = chipSizeSquare72;
    this.ivConfigPreview = ivConfigPreview;
    this.ivHomeIllustration = ivHomeIllustration;
    this.ivOriginalCompare = ivOriginalCompare;
    this.ivToolEraser = ivToolEraser;
    this.ivToolEyedropper = ivToolEyedropper;
    this.ivToolFill = ivToolFill;
    this.ivToolMirror = ivToolMirror;
    this.ivToolPencil = ivToolPencil;
    this.ivToolRemoveBackground = ivToolRemoveBackground;
    this.layoutBannerText = layoutBannerText;
    this.layoutHistoryEmpty = layoutHistoryEmpty;
    this.layoutPageConfig = layoutPageConfig;
    this.layoutPageEditor = layoutPageEditor;
    this.layoutPageHome = layoutPageHome;
    // Stored under the app's canvas class type, so callers use its own methods without casting.
    this.perlerCanvasView = perlerCanvasView;
    this.perlerHomeHero = perlerHomeHero;
    // Same reference as rootView; kept as a public field so it is reachable without getRoot().
    this.rootLayout = rootLayout;
    this.rvHistory = rvHistory;
    this.rvPaletteSwatches = rvPaletteSwatches;
    this.subtitle = subtitle;
    this.switchShowNumbers = switchShowNumbers;
    this.title = title;
    this.tvActiveColorCode = tvActiveColorCode;
    this.tvConfigSizeSummary = tvConfigSizeSummary;
    this.tvGridSizeText = tvGridSizeText;
    this.tvHistoryLabel = tvHistoryLabel;
    this.tvToolEraser = tvToolEraser;
    this.tvToolEyedropper = tvToolEyedropper;
    this.tvToolFill = tvToolFill;
    this.tvToolMirror = tvToolMirror;
    this.tvToolPencil = tvToolPencil;
    this.tvToolRemoveBackground = tvToolRemoveBackground;
  }

  /**
   * Returns the view that was given to bind. After inflate(inflater) it has no parent until the
   * caller adds it, for example through an activity's setContentView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore not attached, and, as with
   * LayoutInflater generally, the root element's layout_* attributes get no parent to build layout
   * parameters against.
   */
  @NonNull
  public static ActivityPerlerBeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerlerBeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent rather
    // than the inflated view when it attaches. Passing the parent still lets the root's layout
    // parameters be built for that parent type. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_perler_bead, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that carries every listed id with the expected classes and whose root is
   * a ConstraintLayout. A tree that merely contains the ids under a different root type fails at
   * the root cast.
   */
  @NonNull
  public static ActivityPerlerBeadBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    // Labeled block: each failed check breaks out, skipping the return and falling through to the
    // throw with id still holding the failing id. Example: if the lookup for btn_crop_image
    // returns null, id was just set to R.id.btn_crop_image, so the message names that view.
    // Reaching the return means every check passed.
    missingId: {
      // id is assigned before each lookup, never after, so at a break it always names the view
      // that failed. Moving an assignment below its lookup would report the previous id.
      id = R.id.btn_back_home;
      // The cast runs before the null check. A view found with the wrong class throws
      // ClassCastException here instead of the missing-view exception; a null result passes the
      // cast and is caught below.
      AppCompatImageView btnBackHome = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_crop_image;
      MaterialButton btnCropImage = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnCropImage == null) {
        break missingId;
      }

      id = R.id.btn_editor_back;
      TextView btnEditorBack = (TextView) AppUtils.findChildViewById(id, rootView);
      if (btnEditorBack == null) {
        break missingId;
      }

      id = R.id.btn_editor_materials;
      TextView btnEditorMaterials = (TextView) AppUtils.findChildViewById(id, rootView);
      if (btnEditorMaterials == null) {
        break missingId;
      }

      id = R.id.btn_editor_menu;
      AppCompatImageButton btnEditorMenu = (AppCompatImageButton) AppUtils.findChildViewById(id, rootView);
      if (btnEditorMenu == null) {
        break missingId;
      }

      id = R.id.btn_generate_pattern;
      MaterialButton btnGeneratePattern = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnGeneratePattern == null) {
        break missingId;
      }

      id = R.id.btn_pick_grid_size;
      LinearLayout btnPickGridSize = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnPickGridSize == null) {
        break missingId;
      }

      id = R.id.btn_reselect_image;
      MaterialButton btnReselectImage = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnReselectImage == null) {
        break missingId;
      }

      id = R.id.btn_select_image;
      MaterialButton btnSelectImage = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      MaterialButton btnTakePhoto = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_tool_eraser;
      LinearLayout btnToolEraser = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnToolEraser == null) {
        break missingId;
      }

      id = R.id.btn_tool_eyedropper;
      LinearLayout btnToolEyedropper = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnToolEyedropper == null) {
        break missingId;
      }

      id = R.id.btn_tool_fill;
      LinearLayout btnToolFill = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnToolFill == null) {
        break missingId;
      }

      id = R.id.btn_tool_mirror;
      LinearLayout btnToolMirror = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnToolMirror == null) {
        break missingId;
      }

      id = R.id.btn_tool_pencil;
      LinearLayout btnToolPencil = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnToolPencil == null) {
        break missingId;
      }

      id = R.id.btn_tool_remove_background;
      LinearLayout btnToolRemoveBackground = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnToolRemoveBackground == null) {
        break missingId;
      }

      id = R.id.btn_tool_undo;
      ImageView btnToolUndo = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnToolUndo == null) {
        break missingId;
      }

      id = R.id.card_active_color_swatch;
      MaterialCardView cardActiveColorSwatch = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardActiveColorSwatch == null) {
        break missingId;
      }

      id = R.id.card_compare_original;
      MaterialCardView cardCompareOriginal = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardCompareOriginal == null) {
        break missingId;
      }

      id = R.id.card_fullscreen_canvas;
      MaterialCardView cardFullscreenCanvas = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardFullscreenCanvas == null) {
        break missingId;
      }

      id = R.id.card_grid_size_row;
      MaterialCardView cardGridSizeRow = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardGridSizeRow == null) {
        break missingId;
      }

      id = R.id.cg_grid_size;
      ChipGroup cgGridSize = (ChipGroup) AppUtils.findChildViewById(id, rootView);
      if (cgGridSize == null) {
        break missingId;
      }

      // Chip lookups run in text order of their ids, so with several chips missing only the first
      // in that order (chip_size_116 before chip_size_29) is reported.
      id = R.id.chip_size_116;
      Chip chipSize116 = (Chip) AppUtils.findChildViewById(id, rootView);
      if (chipSize116 == null) {
        break missingId;
      }

      id = R.id.chip_size_29;
      Chip chipSize29 = (Chip) AppUtils.findChildViewById(id, rootView);
      if (chipSize29 == null) {
        break missingId;
      }

      id = R.id.chip_size_48;
      Chip chipSize48 = (Chip) AppUtils.findChildViewById(id, rootView);
      if (chipSize48 == null) {
        break missingId;
      }

      id = R.id.chip_size_58;
      Chip chipSize58 = (Chip) AppUtils.findChildViewById(id, rootView);
      if (chipSize58 == null) {
        break missingId;
      }

      id = R.id.chip_size_72;
      Chip chipSize72 = (Chip) AppUtils.findChildViewById(id, rootView);
      if (chipSize72 == null) {
        break missingId;
      }

      id = R.id.chip_size_96;
      Chip chipSize96 = (Chip) AppUtils.findChildViewById(id, rootView);
      if (chipSize96 == null) {
        break missingId;
      }

      id = R.id.chip_size_custom;
      Chip chipSizeCustom = (Chip) AppUtils.findChildViewById(id, rootView);
      if (chipSizeCustom == null) {
        break missingId;
      }

      id = R.id.chip_size_square_72;
      Chip chipSizeSquare72 = (Chip) AppUtils.findChildViewById(id, rootView);
      if (chipSizeSquare72 == null) {
        break missingId;
      }

      id = R.id.iv_config_preview;
      ImageView ivConfigPreview = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivConfigPreview == null) {
        break missingId;
      }

      id = R.id.iv_home_illustration;
      ImageView ivHomeIllustration = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivHomeIllustration == null) {
        break missingId;
      }

      id = R.id.iv_original_compare;
      ImageView ivOriginalCompare = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivOriginalCompare == null) {
        break missingId;
      }

      id = R.id.iv_tool_eraser;
      AppCompatImageView ivToolEraser = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivToolEraser == null) {
        break missingId;
      }

      id = R.id.iv_tool_eyedropper;
      AppCompatImageView ivToolEyedropper = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivToolEyedropper == null) {
        break missingId;
      }

      id = R.id.iv_tool_fill;
      AppCompatImageView ivToolFill = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivToolFill == null) {
        break missingId;
      }

      id = R.id.iv_tool_mirror;
      AppCompatImageView ivToolMirror = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivToolMirror == null) {
        break missingId;
      }

      id = R.id.iv_tool_pencil;
      AppCompatImageView ivToolPencil = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivToolPencil == null) {
        break missingId;
      }

      id = R.id.iv_tool_remove_background;
      AppCompatImageView ivToolRemoveBackground = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivToolRemoveBackground == null) {
        break missingId;
      }

      id = R.id.layout_banner_text;
      LinearLayout layoutBannerText = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutBannerText == null) {
        break missingId;
      }

      id = R.id.layout_history_empty;
      LinearLayout layoutHistoryEmpty = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutHistoryEmpty == null) {
        break missingId;
      }

      // Page containers are looked up like any other view. A missing page aborts the whole
      // binding, even though only one page may be shown at a time.
      id = R.id.layout_page_config;
      NestedScrollView layoutPageConfig = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (layoutPageConfig == null) {
        break missingId;
      }

      id = R.id.layout_page_editor;
      LinearLayout layoutPageEditor = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutPageEditor == null) {
        break missingId;
      }

      id = R.id.layout_page_home;
      NestedScrollView layoutPageHome = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (layoutPageHome == null) {
        break missingId;
      }

      // The cast to PerlerBeadCanvasView fails if the layout declares a different class for this
      // id, even a plain View.
      id = R.id.perler_canvas_view;
      PerlerBeadCanvasView perlerCanvasView = (PerlerBeadCanvasView) AppUtils.findChildViewById(id, rootView);
      if (perlerCanvasView == null) {
        break missingId;
      }

      id = R.id.perler_home_hero;
      MaterialCardView perlerHomeHero = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (perlerHomeHero == null) {
        break missingId;
      }

      // The root is cast here, between the perler_home_hero and rv_history lookups, and id is not
      // updated. A non-ConstraintLayout root passes every earlier lookup and then fails with
      // ClassCastException. A missing view before this point is still reported first as a missing
      // id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups resume in text order after the root cast; rv_history is the first id checked after
      // it.
      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_palette_swatches;
      RecyclerView rvPaletteSwatches = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvPaletteSwatches == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      // A view with this id that is not a SwitchMaterial throws ClassCastException before the null
      // check, since the cast applies to the found view.
      id = R.id.switch_show_numbers;
      SwitchMaterial switchShowNumbers = (SwitchMaterial) AppUtils.findChildViewById(id, rootView);
      if (switchShowNumbers == null) {
        break missingId;
      }

      // The R.id.title lookup works like the others. It is a plain TextView found under the root,
      // with no relation to any window or action bar title.
      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_active_color_code;
      TextView tvActiveColorCode = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvActiveColorCode == null) {
        break missingId;
      }

      id = R.id.tv_config_size_summary;
      TextView tvConfigSizeSummary = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvConfigSizeSummary == null) {
        break missingId;
      }

      id = R.id.tv_grid_size_text;
      TextView tvGridSizeText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvGridSizeText == null) {
        break missingId;
      }

      id = R.id.tv_history_label;
      TextView tvHistoryLabel = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvHistoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_tool_eraser;
      TextView tvToolEraser = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvToolEraser == null) {
        break missingId;
      }

      id = R.id.tv_tool_eyedropper;
      TextView tvToolEyedropper = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvToolEyedropper == null) {
        break missingId;
      }

      id = R.id.tv_tool_fill;
      TextView tvToolFill = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvToolFill == null) {
        break missingId;
      }

      id = R.id.tv_tool_mirror;
      TextView tvToolMirror = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvToolMirror == null) {
        break missingId;
      }

      id = R.id.tv_tool_pencil;
      TextView tvToolPencil = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvToolPencil == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every required view has been found and the constructor call
      // below cannot hit a null.
      id = R.id.tv_tool_remove_background;
      TextView tvToolRemoveBackground = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvToolRemoveBackground == null) {
        break missingId;
      }

      return new ActivityPerlerBeadBinding((ConstraintLayout) rootView, btnBackHome, btnCropImage,
          btnEditorBack, btnEditorMaterials, btnEditorMenu, btnGeneratePattern, btnPickGridSize,
          btnReselectImage, btnSelectImage, btnTakePhoto, btnToolEraser, btnToolEyedropper,
          btnToolFill, btnToolMirror, btnToolPencil, btnToolRemoveBackground, btnToolUndo,
          cardActiveColorSwatch, cardCompareOriginal, cardFullscreenCanvas, cardGridSizeRow,
          cgGridSize, chipSize116, chipSize29, chipSize48, chipSize58, chipSize72, chipSize96,
          chipSizeCustom, chipSizeSquare72, ivConfigPreview, ivHomeIllustration, ivOriginalCompare,
          ivToolEraser, ivToolEyedropper, ivToolFill, ivToolMirror, ivToolPencil,
          ivToolRemoveBackground, layoutBannerText, layoutHistoryEmpty, layoutPageConfig,
          layoutPageEditor, layoutPageHome, perlerCanvasView, perlerHomeHero, rootLayout,
          rvHistory, rvPaletteSwatches, subtitle, switchShowNumbers, title, tvActiveColorCode,
          tvConfigSizeSummary, tvGridSizeText, tvHistoryLabel, tvToolEraser, tvToolEyedropper,
          tvToolFill, tvToolMirror, tvToolPencil, tvToolRemoveBackground);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry. It throws Resources.NotFoundException if the id is not in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a null return. Callers that want to
    // tolerate an incomplete layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
