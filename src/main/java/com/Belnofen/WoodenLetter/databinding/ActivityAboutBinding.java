/*
 * Wraps the activity_about layout in an object whose fields point at thirteen of its child views
 * plus the root ConstraintLayout. inflate turns the layout into views and passes the root to bind.
 * bind resolves each child by ID in turn and, only when all thirteen are found, builds the
 * instance through the private constructor. A missing view ends the lookup with a
 * NullPointerException naming that ID, so callers never hold a binding with unset fields.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.MyRecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The root bind received, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final TextView icpText;

  @NonNull
  public final TextView licenseTvw;

  @NonNull
  public final AppCompatImageView officialWebTvw;

  @NonNull
  public final AppCompatImageView placeHolder;

  @NonNull
  public final AppCompatImageView placeHolder2;

  @NonNull
  public final TextView privacyPolicyTvw;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TextView sloganTvw;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final AppCompatImageView weiboTvw;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialCardView iconCard,
      @NonNull TextView icpText, @NonNull TextView licenseTvw,
      @NonNull AppCompatImageView officialWebTvw, @NonNull AppCompatImageView placeHolder,
      @NonNull AppCompatImageView placeHolder2, @NonNull TextView privacyPolicyTvw,
      @NonNull MyRecyclerView recyclerView, @NonNull TextView sloganTvw, @NonNull Toolbar toolbar,
      @NonNull TextView userAgreement, @NonNull AppCompatImageView weiboTvw) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCard = iconCard;
    this.icpText = icpText;
    this.licenseTvw = licenseTvw;
    this.officialWebTvw = officialWebTvw;
    this.placeHolder = placeHolder;
    this.placeHolder2 = placeHolder2;
    this.privacyPolicyTvw = privacyPolicyTvw;
    this.recyclerView = recyclerView;
    this.sloganTvw = sloganTvw;
    this.toolbar = toolbar;
    this.userAgreement = userAgreement;
    this.weiboTvw = weiboTvw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only shapes layout params, and
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so once a lookup returns null and the break runs, id
    // holds exactly the ID that was missing. The checks run in the listed order, and only the
    // first absent view is reported even if several are absent.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = AppUtils.findChildViewById(id, rootView);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.icp_text;
      TextView icpText = AppUtils.findChildViewById(id, rootView);
      if (icpText == null) {
        break missingId;
      }

      id = R.id.license_tvw;
      TextView licenseTvw = AppUtils.findChildViewById(id, rootView);
      if (licenseTvw == null) {
        break missingId;
      }

      id = R.id.official_web_tvw;
      AppCompatImageView officialWebTvw = AppUtils.findChildViewById(id, rootView);
      if (officialWebTvw == null) {
        break missingId;
      }

      id = R.id.place_holder;
      AppCompatImageView placeHolder = AppUtils.findChildViewById(id, rootView);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.place_holder2;
      AppCompatImageView placeHolder2 = AppUtils.findChildViewById(id, rootView);
      if (placeHolder2 == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tvw;
      TextView privacyPolicyTvw = AppUtils.findChildViewById(id, rootView);
      if (privacyPolicyTvw == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRecyclerView recyclerView = AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slogan_tvw;
      TextView sloganTvw = AppUtils.findChildViewById(id, rootView);
      if (sloganTvw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = AppUtils.findChildViewById(id, rootView);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.weibo_tvw;
      AppCompatImageView weiboTvw = AppUtils.findChildViewById(id, rootView);
      if (weiboTvw == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five of them are TextView and
      // five AppCompatImageView, so two swapped arguments would still compile and silently bind
      // the wrong views. The cast happens only after all lookups succeed.
      return new ActivityAboutBinding((ConstraintLayout) rootView, icon, iconCard, icpText,
          licenseTvw, officialWebTvw, placeHolder, placeHolder2, privacyPolicyTvw, recyclerView,
          sloganTvw, toolbar, userAgreement, weiboTvw);
    }
    // Reached only through a break; id then still names the failed lookup, for example an absent
    // toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
