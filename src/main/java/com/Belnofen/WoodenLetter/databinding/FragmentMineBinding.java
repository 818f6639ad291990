/*
 * Gives typed references to the views of the fragment_mine layout, so callers read fields instead
 * of searching the view tree. inflate builds the layout from the resource and passes its root to
 * bind. bind looks up each required id in a fixed order and wraps the seven entry rows and the
 * gallery row in their own binding objects. Only then does it call the private constructor. If any
 * lookup returns null, bind stops at that id and throws with its resource name, so a binding
 * object is never created with a missing view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.AppUtils;

public final class FragmentMineBinding {
  /**
   * The view bind was given, cast to NestedScrollView; getRoot returns this same instance.
   */
  private final NestedScrollView rootView;

  public final MaterialCardView bg;

  public final LinearLayout cardMineServices;

  public final LinearLayout cardMineShare;

  public final LinearLayout cardMineSystem;

  public final LinearLayout cardUserProfile;

  /**
   * Each entry field holds the binding that ItemMineEntryBinding.bind built on the row found under
   * its id, not the row view itself.
   */
  public final ItemMineEntryBinding itemAbout;

  public final ItemMineEntryBinding itemListStyle;

  public final ItemMineEntryBinding itemMembership;

  public final ItemMineEntryBinding itemSettings;

  public final ItemMineEntryBinding itemShareApp;

  public final ItemMineEntryBinding itemSyncFavorites;

  public final ItemMineEntryBinding itemThemeManage;

  /**
   * Like the entry rows, this holds a binding and not a raw view, but it is built with the
   * separate ItemMineGalleryEntryBinding class.
   */
  public final ItemMineGalleryEntryBinding itemWidgetGallery;

  public final ShapeableImageView ivMineAvatar;

  public final LinearLayout mineCustomPacks;

  public final ConstraintLayout shellPageRoot;

  public final TextView tvMineUserSub;

  public final TextView tvMineUsername;

  public final AppCompatImageView vipIcon;

  public final MaterialCardView vipIconCard;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null; the constructor stores them without checks of its own.
   */
  private FragmentMineBinding(NestedScrollView rootView, MaterialCardView bg,
      LinearLayout cardMineServices, LinearLayout cardMineShare,
      LinearLayout cardMineSystem, LinearLayout cardUserProfile,
      ItemMineEntryBinding itemAbout, ItemMineEntryBinding itemListStyle,
      ItemMineEntryBinding itemMembership, ItemMineEntryBinding itemSettings,
      ItemMineEntryBinding itemShareApp, ItemMineEntryBinding itemSyncFavorites,
      ItemMineEntryBinding itemThemeManage,
      ItemMineGalleryEntryBinding itemWidgetGallery,
      ShapeableImageView ivMineAvatar, LinearLayout mineCustomPacks,
      ConstraintLayout shellPageRoot, TextView tvMineUserSub,
      TextView tvMineUsername, AppCompatImageView vipIcon,
      MaterialCardView vipIconCard) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardMineServices = cardMineServices;
    this.cardMineShare = cardMineShare;
    this.cardMineSystem = cardMineSystem;
    this.cardUserProfile = cardUserProfile;
    this.itemAbout = itemAbout;
    this.itemListStyle = itemListStyle;
    this.itemMembership = itemMembership;
    this.itemSettings = itemSettings;
    this.itemShareApp = itemShareApp;
    this.itemSyncFavorites = itemSyncFavorites;
    this.itemThemeManage = itemThemeManage;
    this.itemWidgetGallery = itemWidgetGallery;
    this.ivMineAvatar = ivMineAvatar;
    this.mineCustomPacks = mineCustomPacks;
    this.shellPageRoot = shellPageRoot;
    this.tvMineUserSub = tvMineUserSub;
    this.tvMineUsername = tvMineUsername;
    this.vipIcon = vipIcon;
    this.vipIconCard = vipIconCard;
  }

  /**
   * Returns the same object that was passed to bind, not a copy; use it to attach the screen or to
   * find views that have no field here.
   */
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no container: the layout is inflated without a parent, so the root's layout
   * attributes from the XML have no parent to resolve against.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater then returns the layout's
    // own root instead of the parent; parent is still passed so the root's layout params are
    // generated for it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching by hand afterwards keeps root pointing at the layout itself, which bind needs as
    // its starting view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root that other code has already inflated, as long as that root
   * contains every required id.
   */
  public static FragmentMineBinding bind(View rootView) {
    // Set before each lookup so that after a break it still holds the id of the view that was not
    // found.
    int id;
    // This labeled block acts as a failure exit: any break skips the constructor and lands on the
    // throw below. For example, if card_mine_share is absent, id is R.id.card_mine_share, the
    // message names that id, and later ids are never looked up.
    missingId: {
      id = R.id.bg;
      // If a view is found under this id but has a different type, the cast throws
      // ClassCastException instead of the missing-view error.
      MaterialCardView bg = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (bg == null) {
        break missingId;
      }

      id = R.id.card_mine_services;
      LinearLayout cardMineServices = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cardMineServices == null) {
        break missingId;
      }

      id = R.id.card_mine_share;
      LinearLayout cardMineShare = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cardMineShare == null) {
        break missingId;
      }

      id = R.id.card_mine_system;
      LinearLayout cardMineSystem = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cardMineSystem == null) {
        break missingId;
      }

      id = R.id.card_user_profile;
      LinearLayout cardUserProfile = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cardUserProfile == null) {
        break missingId;
      }

      id = R.id.item_about;
      // Looked up as a plain View because only its nested binding is stored; the raw row is not
      // kept.
      View itemAbout = AppUtils.findChildViewById(id, rootView);
      if (itemAbout == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null; anything it throws
      // propagates out of this bind unchanged.
      ItemMineEntryBinding binditemAbout = ItemMineEntryBinding.bind(itemAbout);

      id = R.id.item_list_style;
      View itemListStyle = AppUtils.findChildViewById(id, rootView);
      if (itemListStyle == null) {
        break missingId;
      }
      ItemMineEntryBinding binditemListStyle = ItemMineEntryBinding.bind(itemListStyle);

      id = R.id.item_membership;
      View itemMembership = AppUtils.findChildViewById(id, rootView);
      if (itemMembership == null) {
        break missingId;
      }
      ItemMineEntryBinding binditemMembership = ItemMineEntryBinding.bind(itemMembership);

      id = R.id.item_settings;
      View itemSettings = AppUtils.findChildViewById(id, rootView);
      if (itemSettings == null) {
        break missingId;
      }
      ItemMineEntryBinding binditemSettings = ItemMineEntryBinding.bind(itemSettings);

      id = R.id.item_share_app;
      View itemShareApp = AppUtils.findChildViewById(id, rootView);
      if (itemShareApp == null) {
        break missingId;
      }
      ItemMineEntryBinding binditemShareApp = ItemMineEntryBinding.bind(itemShareApp);

      id = R.id.item_sync_favorites;
      View itemSyncFavorites = AppUtils.findChildViewById(id, rootView);
      if (itemSyncFavorites == null) {
        break missingId;
      }
      ItemMineEntryBinding binditemSyncFavorites = ItemMineEntryBinding.bind(itemSyncFavorites);

      id = R.id.item_theme_manage;
      View itemThemeManage = AppUtils.findChildViewById(id, rootView);
      if (itemThemeManage == null) {
        break missingId;
      }
      ItemMineEntryBinding binditemThemeManage = ItemMineEntryBinding.bind(itemThemeManage);

      id = R.id.item_widget_gallery;
      View itemWidgetGallery = AppUtils.findChildViewById(id, rootView);
      if (itemWidgetGallery == null) {
        break missingId;
      }
      ItemMineGalleryEntryBinding binditemWidgetGallery = ItemMineGalleryEntryBinding.bind(itemWidgetGallery);

      id = R.id.iv_mine_avatar;
      ShapeableImageView ivMineAvatar = (ShapeableImageView) AppUtils.findChildViewById(id, rootView);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_custom_packs;
      LinearLayout mineCustomPacks = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (mineCustomPacks == null) {
        break missingId;
      }

      id = R.id.shell_page_root;
      ConstraintLayout shellPageRoot = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
      if (shellPageRoot == null) {
        break missingId;
      }

      id = R.id.tv_mine_user_sub;
      TextView tvMineUserSub = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvMineUserSub == null) {
        break missingId;
      }

      id = R.id.tv_mine_username;
      TextView tvMineUsername = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvMineUsername == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      AppCompatImageView vipIcon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon_card;
      MaterialCardView vipIconCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (vipIconCard == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root cast means bind needs a
      // NestedScrollView root; any other root throws ClassCastException here, after all children
      // were found.
      return new FragmentMineBinding((NestedScrollView) rootView, bg, cardMineServices,
          cardMineShare, cardMineSystem, cardUserProfile, binditemAbout, binditemListStyle,
          binditemMembership, binditemSettings, binditemShareApp, binditemSyncFavorites,
          binditemThemeManage, binditemWidgetGallery, ivMineAvatar, mineCustomPacks, shellPageRoot,
          tvMineUserSub, tvMineUsername, vipIcon, vipIconCard);
    }
    // getResourceName turns the numeric id into its full package:type/name form, and throws if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view; only the first missing
    // view is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
