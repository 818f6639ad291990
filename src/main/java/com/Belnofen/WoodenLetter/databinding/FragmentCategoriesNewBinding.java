/*
 * Binds the newer categories screen: a CoordinatorLayout root holding containers for recent items,
 * the category list and online tools, plus a scrolling content area, an online-tools section and a
 * page root layout. inflate produces the view, and bind checks six child ids in order and throws
 * for the first one missing. One field, fragmentCategoriesNew, is not looked up at all. It is the
 * root itself, so that field and getRoot return the same object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;

import views.ViewFinder;

public final class FragmentCategoriesNewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout containerAllRecent;

  @NonNull
  public final LinearLayout containerCategoriesList;

  @NonNull
  public final FragmentContainerView containerOnlineTools;

  /**
   * This is the same object as rootView, because bind fills it from a cast of the root instead of
   * a lookup.
   */
  @NonNull
  public final CoordinatorLayout fragmentCategoriesNew;

  @NonNull
  public final NestedScrollView scrollCatContent;

  @NonNull
  public final LinearLayout sectionOnlineTools;

  @NonNull
  public final LinearLayout shellPageRoot;

  private FragmentCategoriesNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout containerAllRecent, @NonNull LinearLayout containerCategoriesList,
      @NonNull FragmentContainerView containerOnlineTools,
      @NonNull CoordinatorLayout fragmentCategoriesNew, @NonNull NestedScrollView scrollCatContent,
      @NonNull LinearLayout sectionOnlineTools, @NonNull LinearLayout shellPageRoot) {
    this.rootView = rootView;
    this.containerAllRecent = containerAllRecent;
    this.containerCategoriesList = containerCategoriesList;
    this.containerOnlineTools = containerOnlineTools;
    this.fragmentCategoriesNew = fragmentCategoriesNew;
    this.scrollCatContent = scrollCatContent;
    this.sectionOnlineTools = sectionOnlineTools;
    this.shellPageRoot = shellPageRoot;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only, and attaching happens below. A true attachToParent with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_categories_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesNewBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the missing view.
    missingId: {
      id = R.id.container_all_recent;
      LinearLayout containerAllRecent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (containerAllRecent == null) {
        break missingId;
      }

      id = R.id.container_categories_list;
      LinearLayout containerCategoriesList = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (containerCategoriesList == null) {
        break missingId;
      }

      id = R.id.container_online_tools;
      // FragmentContainerView is the AndroidX view that hosts a fragment. Its id must be in the
      // layout, although nothing here puts a fragment in it.
      FragmentContainerView containerOnlineTools = (FragmentContainerView) ViewFinder.findChildViewById(id, rootView);
      if (containerOnlineTools == null) {
        break missingId;
      }

      // No id is assigned or checked for this one, because the root is used directly. id still
      // holds container_online_tools at this point, and nothing can break before the next
      // assignment.
      CoordinatorLayout fragmentCategoriesNew = (CoordinatorLayout) rootView;

      id = R.id.scroll_cat_content;
      NestedScrollView scrollCatContent = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (scrollCatContent == null) {
        break missingId;
      }

      id = R.id.section_online_tools;
      LinearLayout sectionOnlineTools = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (sectionOnlineTools == null) {
        break missingId;
      }

      id = R.id.shell_page_root;
      LinearLayout shellPageRoot = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (shellPageRoot == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as fragmentCategoriesNew, and both
      // casts need a CoordinatorLayout root.
      return new FragmentCategoriesNewBinding((CoordinatorLayout) rootView, containerAllRecent,
          containerCategoriesList, containerOnlineTools, fragmentCategoriesNew, scrollCatContent,
          sectionOnlineTools, shellPageRoot);
    }
    // For instance, with section_online_tools absent, id equals R.id.section_online_tools at the
    // break and shell_page_root is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
