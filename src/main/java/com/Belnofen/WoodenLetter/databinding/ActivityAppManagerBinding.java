/*
 * Binds fifteen child views of the activity_app_manager layout to typed final fields, with a
 * CoordinatorLayout as the root. inflate builds the tree and hands it to bind. bind checks each
 * required ID in turn and passes the results to the private constructor only when all of them are
 * present; otherwise it throws a NullPointerException naming the first missing ID. After that, the
 * object only hands out the stored references.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.lanrofen.view.MyRecyclerView;
import cn.lanrofen.view.SearchBar;

import com.Belnofen.WoodenLetter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewFinder;

public final class ActivityAppManagerBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach the inflated root, and it returns it with its
   * concrete type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView actionFreeze;

  @NonNull
  public final AppCompatImageView actionMenu;

  @NonNull
  public final AppCompatImageView actionSearch;

  @NonNull
  public final AppCompatImageView actionUninstall;

  @NonNull
  public final ViewPager appListPager;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout batchBar;

  @NonNull
  public final AppCompatImageView cancelMultiChoice;

  /**
   * Bound from R.id.magic_indicator. IDs in this layout mix snake_case and camelCase (compare
   * R.id.actionFreeze), so an ID renamed in the layout must be renamed in bind as well.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatImageView moreIvw;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TextView searchBlankPmtTvw;

  @NonNull
  public final FrameLayout searchPage;

  @NonNull
  public final MyRecyclerView searchRecVw;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, which guarantees that every argument is non-null before the fields
   * are set.
   */
  private ActivityAppManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView actionFreeze, @NonNull AppCompatImageView actionMenu,
      @NonNull AppCompatImageView actionSearch, @NonNull AppCompatImageView actionUninstall,
      @NonNull ViewPager appListPager, @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout batchBar, @NonNull AppCompatImageView cancelMultiChoice,
      @NonNull MagicIndicator magicIndicator, @NonNull AppCompatImageView moreIvw,
      @NonNull SearchBar searchBar, @NonNull TextView searchBlankPmtTvw,
      @NonNull FrameLayout searchPage, @NonNull MyRecyclerView searchRecVw,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionFreeze = actionFreeze;
    this.actionMenu = actionMenu;
    this.actionSearch = actionSearch;
    this.actionUninstall = actionUninstall;
    this.appListPager = appListPager;
    this.back = back;
    this.batchBar = batchBar;
    this.cancelMultiChoice = cancelMultiChoice;
    this.magicIndicator = magicIndicator;
    this.moreIvw = moreIvw;
    this.searchBar = searchBar;
    this.searchBlankPmtTvw = searchBlankPmtTvw;
    this.searchPage = searchPage;
    this.searchRecVw = searchRecVw;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and the explicit addView
    // below does the attaching. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path can report which view is absent.
    int id;
    // Every lookup breaks to the code after this block on null; only a run where all fifteen are
    // found returns normally.
    missingId: {
      id = R.id.actionFreeze;
      // A view found under this ID but of another type fails here with ClassCastException, not
      // with the missing-view error.
      AppCompatImageView actionFreeze = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (actionFreeze == null) {
        break missingId;
      }

      id = R.id.actionMenu;
      AppCompatImageView actionMenu = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.actionSearch;
      AppCompatImageView actionSearch = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.actionUninstall;
      AppCompatImageView actionUninstall = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (actionUninstall == null) {
        break missingId;
      }

      id = R.id.appListPager;
      ViewPager appListPager = (ViewPager) ViewFinder.findChildViewById(id, rootView);
      if (appListPager == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.batchBar;
      ConstraintLayout batchBar = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (batchBar == null) {
        break missingId;
      }

      id = R.id.cancelMultiChoice;
      AppCompatImageView cancelMultiChoice = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (cancelMultiChoice == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewFinder.findChildViewById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.more_ivw;
      AppCompatImageView moreIvw = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (moreIvw == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = (SearchBar) ViewFinder.findChildViewById(id, rootView);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBlankPmtTvw;
      TextView searchBlankPmtTvw = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (searchBlankPmtTvw == null) {
        break missingId;
      }

      id = R.id.searchPage;
      FrameLayout searchPage = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (searchPage == null) {
        break missingId;
      }

      id = R.id.searchRecVw;
      MyRecyclerView searchRecVw = (MyRecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (searchRecVw == null) {
        break missingId;
      }

      // The same R.id.toolbar constant is looked up in ActivityAudioExtractionBinding; each
      // binding passes its own rootView to the lookup.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a CoordinatorLayout.
      return new ActivityAppManagerBinding((CoordinatorLayout) rootView, actionFreeze, actionMenu,
          actionSearch, actionUninstall, appListPager, back, batchBar, cancelMultiChoice,
          magicIndicator, moreIvw, searchBar, searchBlankPmtTvw, searchPage, searchRecVw, toolbar);
    }
    // Example: if every view up to moreIvw is found but search_bar is absent, id holds
    // R.id.search_bar when the block exits, and the exception names it in the
    // package:id/search_bar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
