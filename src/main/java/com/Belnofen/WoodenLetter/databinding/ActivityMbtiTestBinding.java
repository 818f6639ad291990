/*
 * Wraps one inflated copy of the activity_mbti_test layout and exposes each of its named child
 * views as a typed final field, so callers need no repeated lookups or casts. Control enters
 * through one of the two inflate overloads, which build the view tree and pass it to bind, or
 * through bind directly with a tree that already exists. bind looks up each required ID in a fixed
 * order. It stops at the first lookup that yields null and throws with that ID's resource name;
 * only when every lookup succeeds does it call the private constructor, which stores the
 * references. The root view must be a ConstraintLayout, and an instance holds no state beyond
 * these view references.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;

/**
 * Because the constructor is private, instances come only from bind. Each instance is tied to the
 * one view tree it was bound to, so a second inflate gives a second, independent binding with its
 * own views.
 */
public final class ActivityMbtiTestBinding {
  /**
   * The tree root passed to bind, cast to ConstraintLayout. It is private, reachable only through
   * getRoot, and it is the same object as the public rootLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is assigned once in the constructor, with a view that
   * bind has already checked is non-null. There are no setters, so a field keeps pointing at the
   * same view for the binding's lifetime, though that view itself stays mutable.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnClearHistory;

  @NonNull
  public final MaterialButton btnEmptyStartTest;

  @NonNull
  public final MaterialButton btnNextQuestion;

  @NonNull
  public final MaterialButton btnPrevQuestion;

  @NonNull
  public final MaterialButton btnReportHistory;

  @NonNull
  public final MaterialButton btnResumeTest;

  @NonNull
  public final MaterialButton btnRetest;

  @NonNull
  public final MaterialButton btnSaveProgress;

  @NonNull
  public final MaterialButton btnShareReport;

  @NonNull
  public final MaterialButton btnStartTest;

  @NonNull
  public final ImageView btnTopHistory;

  @NonNull
  public final MaterialButton btnUnlockCareers;

  @NonNull
  public final MaterialButton btnUnlockRelationship;

  @NonNull
  public final MaterialButton btnUnlockWeaknesses;

  @NonNull
  public final MaterialButton btnUnlockWorkStyle;

  /**
   * cardOptionA and cardOptionB each have fields sharing their letter (mbtiBadgeA, mbtiCheckA,
   * tvOptionAText and the B counterparts). bind looks each of these up separately, so nothing in
   * this class links them beyond their names.
   */
  @NonNull
  public final MaterialCardView cardOptionA;

  @NonNull
  public final MaterialCardView cardOptionB;

  @NonNull
  public final MaterialCardView cardReportCareers;

  @NonNull
  public final MaterialCardView cardReportRelationship;

  @NonNull
  public final MaterialCardView cardReportWeaknesses;

  @NonNull
  public final MaterialCardView cardReportWorkStyle;

  @NonNull
  public final LinearLayout containerReportCareersContent;

  @NonNull
  public final LinearLayout containerReportRelationshipContent;

  @NonNull
  public final LinearLayout containerReportWeaknessesContent;

  @NonNull
  public final LinearLayout containerReportWorkStyleContent;

  @NonNull
  public final ImageView ivReportMbeIcon;

  @NonNull
  public final LinearLayout layoutHistoryEmpty;

  @NonNull
  public final ConstraintLayout layoutPageHistory;

  @NonNull
  public final NestedScrollView layoutPageHome;

  @NonNull
  public final NestedScrollView layoutPageReport;

  @NonNull
  public final ConstraintLayout layoutPageTesting;

  @NonNull
  public final LinearLayout layoutTestBottomNav;

  @NonNull
  public final LinearLayout layoutVipLockCareers;

  @NonNull
  public final LinearLayout layoutVipLockRelationship;

  @NonNull
  public final LinearLayout layoutVipLockWeaknesses;

  @NonNull
  public final LinearLayout layoutVipLockWorkStyle;

  @NonNull
  public final TextView mbtiBadgeA;

  @NonNull
  public final TextView mbtiBadgeB;

  @NonNull
  public final ImageView mbtiCheckA;

  @NonNull
  public final ImageView mbtiCheckB;

  @NonNull
  public final NestedScrollView mbtiQuestionScroll;

  @NonNull
  public final ProgressBar pbRatioEi;

  @NonNull
  public final ProgressBar pbRatioJp;

  @NonNull
  public final ProgressBar pbRatioSn;

  @NonNull
  public final ProgressBar pbRatioTf;

  @NonNull
  public final ProgressBar pbTestProgress;

  /**
   * Unlike every other field, rootLayout is not found by ID. bind fills it by casting the root
   * itself, so this field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This class sets no adapter or layout manager on rvHistoryList; it only stores the reference
   * that bind found.
   */
  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvDimensionBadge;

  @NonNull
  public final TextView tvOptionAText;

  @NonNull
  public final TextView tvOptionBText;

  @NonNull
  public final TextView tvQuestionProgress;

  @NonNull
  public final TextView tvQuestionText;

  @NonNull
  public final TextView tvRatioELabel;

  @NonNull
  public final TextView tvRatioFLabel;

  @NonNull
  public final TextView tvRatioILabel;

  @NonNull
  public final TextView tvRatioJLabel;

  @NonNull
  public final TextView tvRatioNLabel;

  @NonNull
  public final TextView tvRatioPLabel;

  @NonNull
  public final TextView tvRatioSLabel;

  @NonNull
  public final TextView tvRatioTLabel;

  @NonNull
  public final TextView tvReportCareers;

  @NonNull
  public final TextView tvReportCode;

  @NonNull
  public final TextView tvReportIdealPartner;

  @NonNull
  public final TextView tvReportRelationshipPattern;

  @NonNull
  public final TextView tvReportStrengths;

  @NonNull
  public final TextView tvReportSubtitle;

  @NonNull
  public final TextView tvReportSummary;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvReportWeaknesses;

  @NonNull
  public final TextView tvReportWorkStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from the return in bind. Many parameters share a type (twenty-six
   * TextView and fourteen MaterialButton parameters), so the compiler cannot catch two swapped
   * arguments. The argument list in bind must follow this parameter order exactly, or a field will
   * silently hold the wrong view.
   */
  private ActivityMbtiTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnClearHistory, @NonNull MaterialButton btnEmptyStartTest,
      @NonNull MaterialButton btnNextQuestion, @NonNull MaterialButton btnPrevQuestion,
      @NonNull MaterialButton btnReportHistory, @NonNull MaterialButton btnResumeTest,
      @NonNull MaterialButton btnRetest, @NonNull MaterialButton btnSaveProgress,
      @NonNull MaterialButton btnShareReport, @NonNull MaterialButton btnStartTest,
      @NonNull ImageView btnTopHistory, @NonNull MaterialButton btnUnlockCareers,
      @NonNull MaterialButton btnUnlockRelationship, @NonNull MaterialButton btnUnlockWeaknesses,
      @NonNull MaterialButton btnUnlockWorkStyle, @NonNull MaterialCardView cardOptionA,
      @NonNull MaterialCardView cardOptionB, @NonNull MaterialCardView cardReportCareers,
      @NonNull MaterialCardView cardReportRelationship,
      @NonNull MaterialCardView cardReportWeaknesses,
      @NonNull MaterialCardView cardReportWorkStyle,
      @NonNull LinearLayout containerReportCareersContent,
      @NonNull LinearLayout containerReportRelationshipContent,
      @NonNull LinearLayout containerReportWeaknessesContent,
      @NonNull LinearLayout containerReportWorkStyleContent, @NonNull ImageView ivReportMbeIcon,
      @NonNull LinearLayout layoutHistoryEmpty, @NonNull ConstraintLayout layoutPageHistory,
      @NonNull NestedScrollView layoutPageHome, @NonNull NestedScrollView layoutPageReport,
      @NonNull ConstraintLayout layoutPageTesting, @NonNull LinearLayout layoutTestBottomNav,
      @NonNull LinearLayout layoutVipLockCareers,
      @NonNull LinearLayout layoutVipLockRelationship,
      @NonNull LinearLayout layoutVipLockWeaknesses,
      @NonNull LinearLayout layoutVipLockWorkStyle, @NonNull TextView mbtiBadgeA,
      @NonNull TextView mbtiBadgeB, @NonNull ImageView mbtiCheckA, @NonNull ImageView mbtiCheckB,
      @NonNull NestedScrollView mbtiQuestionScroll, @NonNull ProgressBar pbRatioEi,
      @NonNull ProgressBar pbRatioJp, @NonNull ProgressBar pbRatioSn,
      @NonNull ProgressBar pbRatioTf, @NonNull ProgressBar pbTestProgress,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvHistoryList,
      @NonNull RelativeLayout topBar, @NonNull TextView tvDimensionBadge,
      @NonNull TextView tvOptionAText, @NonNull TextView tvOptionBText,
      @NonNull TextView tvQuestionProgress, @NonNull TextView tvQuestionText,
      @NonNull TextView tvRatioELabel, @NonNull TextView tvRatioFLabel,
      @NonNull TextView tvRatioILabel, @NonNull TextView tvRatioJLabel,
      @NonNull TextView tvRatioNLabel, @NonNull TextView tvRatioPLabel,
      @NonNull TextView tvRatioSLabel, @NonNull TextView tvRatioTLabel,
      @NonNull TextView tvReportCareers, @NonNull TextView tvReportCode,
      @NonNull TextView tvReportIdealPartner, @NonNull TextView tvReportRelationshipPattern,
      @NonNull TextView tvReportStrengths, @NonNull TextView tvReportSubtitle,
      @NonNull TextView tvReportSummary, @NonNull TextView tvReportTitle,
      @NonNull TextView tvReportWeaknesses, @NonNull TextView tvReportWorkStyle,
      @NonNull TextView tvTitle) {
    // Only assignments, no checks. @NonNull is an annotation that the runtime does not enforce, so
    // the non-null guarantee rests entirely on the null tests in bind running before this
    // constructor is reached.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearHistory = btnClearHistory;
    this.btnEmptyStartTest = btnEmptyStartTest;
    this.btnNextQuestion = btnNextQuestion;
    this.btnPrevQuestion = btnPrevQuestion;
    this.btnReportHistory = btnReportHistory;
    this.btnResumeTest = btnResumeTest;
    this.btnRetest = btnRetest;
    this.btnSaveProgress = btnSaveProgress;
    this.btnShareReport = btnShareReport;
    this.btnStartTest = btnStartTest;
    this.btnTopHistory = btnTopHistory;
    this.btnUnlockCareers = btnUnlockCareers;
    this.btnUnlockRelationship = btnUnlockRelationship;
    this.btnUnlockWeaknesses = btnUnlockWeaknesses;
    this.btnUnlockWorkStyle = btnUnlockWorkStyle;
    this.cardOptionA = cardOptionA;
    this.cardOptionB = cardOptionB;
    this.cardReportCareers = cardReportCareers;
    this.cardReportRelationship = cardReportRelationship;
    this.cardReportWeaknesses = cardReportWeaknesses;
    this.cardReportWorkStyle = cardReportWorkStyle;
    this.containerReportCareersContent = containerReportCareersContent;
    this.containerReportRelationshipContent = containerReportRelationshipContent;
    this.containerReportWeaknessesContent = containerReportWeaknessesContent;
    this.containerReportWorkStyleContent = containerReportWorkStyleContent;
    this.ivReportMbeIcon = ivReportMbeIcon;
    this.layoutHistoryEmpty = layoutHistoryEmpty;
    this.layoutPageHistory = layoutPageHistory;
    this.layoutPageHome = layoutPageHome;
    this.layoutPageReport = layoutPageReport;
    this.layoutPageTesting = layoutPageTesting;
    this.layoutTestBottomNav = layoutTestBottomNav;
    this.layoutVipLockCareers = layoutVipLockCareers;
    this.layoutVipLockRelationship = layoutVipLockRelationship;
    this.layoutVipLockWeaknesses = layoutVipLockWeaknesses;
    this.layoutVipLockWorkStyle = layoutVipLockWorkStyle;
    this.mbtiBadgeA = mbtiBadgeA;
    this.mbtiBadgeB = mbtiBadgeB;
    this.mbtiCheckA = mbtiCheckA;
    this.mbtiCheckB = mbtiCheckB;
    this.mbtiQuestionScroll = mbtiQuestionScroll;
    this.pbRatioEi = pbRatioEi;
    this.pbRatioJp = pbRatioJp;
    this.pbRatioSn = pbRatioSn;
    this.pbRatioTf = pbRatioTf;
    this.pbTestProgress = pbTestProgress;
    this.rootLayout = rootLayout;
    this.rvHistoryList = rvHistoryList;
    this.topBar = topBar;
    this.tvDimensionBadge = tvDimensionBadge;
    this.tvOptionAText = tvOptionAText;
    this.tvOptionBText = tvOptionBText;
    this.tvQuestionProgress = tvQuestionProgress;
    this.tvQuestionText = tvQuestionText;
    this.tvRatioELabel = tvRatioELabel;
    this.tvRatioFLabel = tvRatioFLabel;
    this.tvRatioILabel = tvRatioILabel;
    this.tvRatioJLabel = tvRatioJLabel;
    this.tvRatioNLabel = tvRatioNLabel;
    this.tvRatioPLabel = tvRatioPLabel;
    this.tvRatioSLabel = tvRatioSLabel;
    this.tvRatioTLabel = tvRatioTLabel;
    this.tvReportCareers = tvReportCareers;
    this.tvReportCode = tvReportCode;
    this.tvReportIdealPartner = tvReportIdealPartner;
    this.tvReportRelationshipPattern = tvReportRelationshipPattern;
    this.tvReportStrengths = tvReportStrengths;
    this.tvReportSubtitle = tvReportSubtitle;
    this.tvReportSummary = tvReportSummary;
    this.tvReportTitle = tvReportTitle;
    this.tvReportWeaknesses = tvReportWeaknesses;
    this.tvReportWorkStyle = tvReportWorkStyle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout, for example to pass to an
   * activity's setContentView. Repeated calls return the same object.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is not attached anywhere.
   * Because LayoutInflater gets a null root, it builds no LayoutParams for the layout's root
   * element, and any layout_ attributes on that element are dropped.
   */
  @NonNull
  public static ActivityMbtiTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * With a non-null parent, LayoutInflater uses it to build LayoutParams for the inflated root
   * even though attaching is deferred.
   */
  @NonNull
  public static ActivityMbtiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the inflated root, and bind needs the root. Attaching is done by hand on the next lines
    // instead.
    View root = inflater.inflate(R.layout.activity_mbti_test, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child. This happens before bind runs, so if bind
      // then throws, the root stays attached to parent.
      parent.addView(root);
    }
    // The inflated tree is checked here, so a layout that lacks any required ID fails at inflation
    // rather than at the first use of a field.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and which contains every required ID,
   * whether it was inflated by this class or elsewhere. The 73 ID lookups run one at a time in
   * field order, with the rootLayout cast between two of them. Each lookup's cast and null test
   * must pass before the next lookup begins.
   */
  @NonNull
  public static ActivityMbtiTestBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so the code
    // after the block can still read it, and at a break it names the missing view. Example: if
    // btn_back is found but btn_clear_history is not, id equals R.id.btn_clear_history when the
    // break runs, and no later lookup happens.
    int id;
    // A labeled block, not a loop. break missingId jumps straight past the return at the block's
    // end to the error code below, which is reachable in no other way.
    missingId: {
      id = R.id.btn_back;
      // Casting null succeeds in Java, so a missing view reaches the null test below and produces
      // the named error. A view that exists but has an unrelated class throws ClassCastException
      // here instead, and that message does not carry the ID.
      ImageView btnBack = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear_history;
      MaterialButton btnClearHistory = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.btn_empty_start_test;
      MaterialButton btnEmptyStartTest = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnEmptyStartTest == null) {
        break missingId;
      }

      id = R.id.btn_next_question;
      MaterialButton btnNextQuestion = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.btn_prev_question;
      MaterialButton btnPrevQuestion = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnPrevQuestion == null) {
        break missingId;
      }

      id = R.id.btn_report_history;
      MaterialButton btnReportHistory = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnReportHistory == null) {
        break missingId;
      }

      id = R.id.btn_resume_test;
      MaterialButton btnResumeTest = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnResumeTest == null) {
        break missingId;
      }

      id = R.id.btn_retest;
      MaterialButton btnRetest = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnRetest == null) {
        break missingId;
      }

      id = R.id.btn_save_progress;
      MaterialButton btnSaveProgress = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnSaveProgress == null) {
        break missingId;
      }

      id = R.id.btn_share_report;
      MaterialButton btnShareReport = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnShareReport == null) {
        break missingId;
      }

      id = R.id.btn_start_test;
      MaterialButton btnStartTest = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnStartTest == null) {
        break missingId;
      }

      id = R.id.btn_top_history;
      // Like btn_back, btn_top_history is cast to ImageView rather than MaterialButton. If its
      // layout element became a class not derived from ImageView, such as a MaterialButton, this
      // cast would throw.
      ImageView btnTopHistory = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (btnTopHistory == null) {
        break missingId;
      }

      id = R.id.btn_unlock_careers;
      MaterialButton btnUnlockCareers = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnUnlockCareers == null) {
        break missingId;
      }

      id = R.id.btn_unlock_relationship;
      MaterialButton btnUnlockRelationship = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnUnlockRelationship == null) {
        break missingId;
      }

      id = R.id.btn_unlock_weaknesses;
      MaterialButton btnUnlockWeaknesses = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnUnlockWeaknesses == null) {
        break missingId;
      }

      id = R.id.btn_unlock_work_style;
      MaterialButton btnUnlockWorkStyle = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnUnlockWorkStyle == null) {
        break missingId;
      }

      id = R.id.card_option_a;
      MaterialCardView cardOptionA = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cardOptionA == null) {
        break missingId;
      }

      id = R.id.card_option_b;
      MaterialCardView cardOptionB = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cardOptionB == null) {
        break missingId;
      }

      id = R.id.card_report_careers;
      MaterialCardView cardReportCareers = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cardReportCareers == null) {
        break missingId;
      }

      id = R.id.card_report_relationship;
      MaterialCardView cardReportRelationship = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cardReportRelationship == null) {
        break missingId;
      }

      id = R.id.card_report_weaknesses;
      MaterialCardView cardReportWeaknesses = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cardReportWeaknesses == null) {
        break missingId;
      }

      id = R.id.card_report_work_style;
      MaterialCardView cardReportWorkStyle = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cardReportWorkStyle == null) {
        break missingId;
      }

      id = R.id.container_report_careers_content;
      LinearLayout containerReportCareersContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (containerReportCareersContent == null) {
        break missingId;
      }

      id = R.id.container_report_relationship_content;
      LinearLayout containerReportRelationshipContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (containerReportRelationshipContent == null) {
        break missingId;
      }

      id = R.id.container_report_weaknesses_content;
      LinearLayout containerReportWeaknessesContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (containerReportWeaknessesContent == null) {
        break missingId;
      }

      id = R.id.container_report_work_style_content;
      LinearLayout containerReportWorkStyleContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (containerReportWorkStyleContent == null) {
        break missingId;
      }

      id = R.id.iv_report_mbe_icon;
      ImageView ivReportMbeIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivReportMbeIcon == null) {
        break missingId;
      }

      id = R.id.layout_history_empty;
      LinearLayout layoutHistoryEmpty = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.layout_page_history;
      // The four page containers use two different types: history and testing are cast to
      // ConstraintLayout, home and report to NestedScrollView. Each cast must keep matching its
      // layout element's class.
      ConstraintLayout layoutPageHistory = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutPageHistory == null) {
        break missingId;
      }

      id = R.id.layout_page_home;
      NestedScrollView layoutPageHome = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (layoutPageHome == null) {
        break missingId;
      }

      id = R.id.layout_page_report;
      NestedScrollView layoutPageReport = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (layoutPageReport == null) {
        break missingId;
      }

      id = R.id.layout_page_testing;
      ConstraintLayout layoutPageTesting = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutPageTesting == null) {
        break missingId;
      }

      id = R.id.layout_test_bottom_nav;
      LinearLayout layoutTestBottomNav = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutTestBottomNav == null) {
        break missingId;
      }

      id = R.id.layout_vip_lock_careers;
      LinearLayout layoutVipLockCareers = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutVipLockCareers == null) {
        break missingId;
      }

      id = R.id.layout_vip_lock_relationship;
      LinearLayout layoutVipLockRelationship = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutVipLockRelationship == null) {
        break missingId;
      }

      id = R.id.layout_vip_lock_weaknesses;
      LinearLayout layoutVipLockWeaknesses = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutVipLockWeaknesses == null) {
        break missingId;
      }

      id = R.id.layout_vip_lock_work_style;
      LinearLayout layoutVipLockWorkStyle = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutVipLockWorkStyle == null) {
        break missingId;
      }

      id = R.id.mbti_badge_a;
      TextView mbtiBadgeA = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mbtiBadgeA == null) {
        break missingId;
      }

      id = R.id.mbti_badge_b;
      TextView mbtiBadgeB = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mbtiBadgeB == null) {
        break missingId;
      }

      id = R.id.mbti_check_a;
      ImageView mbtiCheckA = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (mbtiCheckA == null) {
        break missingId;
      }

      id = R.id.mbti_check_b;
      ImageView mbtiCheckB = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (mbtiCheckB == null) {
        break missingId;
      }

      id = R.id.mbti_question_scroll;
      NestedScrollView mbtiQuestionScroll = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (mbtiQuestionScroll == null) {
        break missingId;
      }

      // The four pb_ratio bars and pb_test_progress are all cast to the platform ProgressBar, so
      // any ProgressBar subclass in the layout passes this cast.
      id = R.id.pb_ratio_ei;
      ProgressBar pbRatioEi = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (pbRatioEi == null) {
        break missingId;
      }

      id = R.id.pb_ratio_jp;
      ProgressBar pbRatioJp = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (pbRatioJp == null) {
        break missingId;
      }

      id = R.id.pb_ratio_sn;
      ProgressBar pbRatioSn = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (pbRatioSn == null) {
        break missingId;
      }

      id = R.id.pb_ratio_tf;
      ProgressBar pbRatioTf = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (pbRatioTf == null) {
        break missingId;
      }

      id = R.id.pb_test_progress;
      ProgressBar pbTestProgress = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (pbTestProgress == null) {
        break missingId;
      }

      // There is no ID and no null test here, and id is left unchanged. If rootView is not a
      // ConstraintLayout, this cast throws ClassCastException, but only after all 47 earlier
      // lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups resume here. Until this assignment, id still holds R.id.pb_test_progress, which
      // does no harm because the cast above never breaks.
      id = R.id.rv_history_list;
      RecyclerView rvHistoryList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_dimension_badge;
      TextView tvDimensionBadge = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDimensionBadge == null) {
        break missingId;
      }

      id = R.id.tv_option_a_text;
      TextView tvOptionAText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvOptionAText == null) {
        break missingId;
      }

      id = R.id.tv_option_b_text;
      TextView tvOptionBText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvOptionBText == null) {
        break missingId;
      }

      id = R.id.tv_question_progress;
      TextView tvQuestionProgress = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvQuestionProgress == null) {
        break missingId;
      }

      id = R.id.tv_question_text;
      TextView tvQuestionText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvQuestionText == null) {
        break missingId;
      }

      id = R.id.tv_ratio_e_label;
      TextView tvRatioELabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRatioELabel == null) {
        break missingId;
      }

      id = R.id.tv_ratio_f_label;
      TextView tvRatioFLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRatioFLabel == null) {
        break missingId;
      }

      id = R.id.tv_ratio_i_label;
      TextView tvRatioILabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRatioILabel == null) {
        break missingId;
      }

      id = R.id.tv_ratio_j_label;
      TextView tvRatioJLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRatioJLabel == null) {
        break missingId;
      }

      id = R.id.tv_ratio_n_label;
      TextView tvRatioNLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRatioNLabel == null) {
        break missingId;
      }

      id = R.id.tv_ratio_p_label;
      TextView tvRatioPLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRatioPLabel == null) {
        break missingId;
      }

      id = R.id.tv_ratio_s_label;
      TextView tvRatioSLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRatioSLabel == null) {
        break missingId;
      }

      id = R.id.tv_ratio_t_label;
      TextView tvRatioTLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRatioTLabel == null) {
        break missingId;
      }

      id = R.id.tv_report_careers;
      TextView tvReportCareers = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReportCareers == null) {
        break missingId;
      }

      id = R.id.tv_report_code;
      TextView tvReportCode = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReportCode == null) {
        break missingId;
      }

      id = R.id.tv_report_ideal_partner;
      TextView tvReportIdealPartner = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReportIdealPartner == null) {
        break missingId;
      }

      id = R.id.tv_report_relationship_pattern;
      TextView tvReportRelationshipPattern = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReportRelationshipPattern == null) {
        break missingId;
      }

      id = R.id.tv_report_strengths;
      TextView tvReportStrengths = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReportStrengths == null) {
        break missingId;
      }

      id = R.id.tv_report_subtitle;
      TextView tvReportSubtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReportSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_report_summary;
      TextView tvReportSummary = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReportSummary == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_weaknesses;
      TextView tvReportWeaknesses = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReportWeaknesses == null) {
        break missingId;
      }

      id = R.id.tv_report_work_style;
      TextView tvReportWorkStyle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReportWorkStyle == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all 73 lookups produced non-null views
      // of the expected classes.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time. This cannot fail now, because the same cast already
      // succeeded for rootLayout. The arguments match the constructor's parameters one for one, so
      // a new view must be inserted at the same position in the field list, the constructor, the
      // lookups and this call.
      return new ActivityMbtiTestBinding((ConstraintLayout) rootView, btnBack, btnClearHistory,
          btnEmptyStartTest, btnNextQuestion, btnPrevQuestion, btnReportHistory, btnResumeTest,
          btnRetest, btnSaveProgress, btnShareReport, btnStartTest, btnTopHistory,
          btnUnlockCareers, btnUnlockRelationship, btnUnlockWeaknesses, btnUnlockWorkStyle,
          cardOptionA, cardOptionB, cardReportCareers, cardReportRelationship, cardReportWeaknesses,
          cardReportWorkStyle, containerReportCareersContent, containerReportRelationshipContent,
          containerReportWeaknessesContent, containerReportWorkStyleContent, ivReportMbeIcon,
          layoutHistoryEmpty, layoutPageHistory, layoutPageHome, layoutPageReport,
          layoutPageTesting, layoutTestBottomNav, layoutVipLockCareers, layoutVipLockRelationship,
          layoutVipLockWeaknesses, layoutVipLockWorkStyle, mbtiBadgeA, mbtiBadgeB, mbtiCheckA,
          mbtiCheckB, mbtiQuestionScroll, pbRatioEi, pbRatioJp, pbRatioSn, pbRatioTf,
          pbTestProgress, rootLayout, rvHistoryList, topBar, tvDimensionBadge, tvOptionAText,
          tvOptionBText, tvQuestionProgress, tvQuestionText, tvRatioELabel, tvRatioFLabel,
          tvRatioILabel, tvRatioJLabel, tvRatioNLabel, tvRatioPLabel, tvRatioSLabel, tvRatioTLabel,
          tvReportCareers, tvReportCode, tvReportIdealPartner, tvReportRelationshipPattern,
          tvReportStrengths, tvReportSubtitle, tvReportSummary, tvReportTitle, tvReportWeaknesses,
          tvReportWorkStyle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry form. For a missing back button, for example, the message ends in
    // com.Belnofen.WoodenLetter:id/btn_back. It throws Resources.NotFoundException instead if the ID is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an empty
    // field. The failure surfaces at bind time with a named ID, rather than later as a null at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
