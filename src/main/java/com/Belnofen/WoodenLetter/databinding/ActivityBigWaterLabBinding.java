/*
 * Holds typed references to the views of the activity_big_water_lab layout so callers can reach
 * each one without their own id lookups. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind looks up each required child by id, casts it to its
 * expected class and passes all of them to the private constructor, which stores them in final
 * fields. Because bind is the only path to an instance, every public field of an existing binding
 * refers to a view. If any lookup finds nothing, no binding is built and a NullPointerException
 * naming that resource is thrown instead.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import app.util.AppUtils;

/**
 * The class only stores references: it sets no listeners, text or visibility on the views it
 * holds, and its fields never change after construction.
 */
public final class ActivityBigWaterLabBinding {
  /**
   * Top view of the inflated tree, read through getRoot. It is the very same object as the public
   * rootLayout field, because bind passes the one root view for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView rather than a button class, so only plain View click handling is
   * available through this field.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCalculatorToTest;

  /**
   * Typed as a TextView even though it is named as a button, so MaterialButton methods such as
   * icon or stroke setters cannot be called through it.
   */
  @NonNull
  public final TextView btnClearHistory;

  @NonNull
  public final MaterialButton btnEmptyStartTest;

  @NonNull
  public final MaterialButton btnGotoCalculator;

  @NonNull
  public final MaterialButton btnHomeCalculator;

  @NonNull
  public final MaterialButton btnPrevQuestion;

  @NonNull
  public final MaterialButton btnResumeTest;

  @NonNull
  public final MaterialButton btnRetest;

  @NonNull
  public final MaterialButton btnSaveCalculator;

  @NonNull
  public final MaterialButton btnSavePoster;

  @NonNull
  public final MaterialButton btnSaveProgress;

  @NonNull
  public final MaterialButton btnShareCalculator;

  @NonNull
  public final MaterialButton btnSharePoster;

  @NonNull
  public final MaterialButton btnStartTest;

  /**
   * Another ImageView with a button-style name; like btnBack it offers only what ImageView and
   * View provide.
   */
  @NonNull
  public final ImageView btnTopWaterIcon;

  @NonNull
  public final MaterialCardView cardCalculatorResult;

  /**
   * Cards A to D pair by letter with tvOptionAText to tvOptionDText. Each card and its text come
   * from separate ids, so adding or renaming an option in the layout means changing two lookups in
   * bind and two constructor parameters.
   */
  @NonNull
  public final MaterialCardView cardOptionA;

  @NonNull
  public final MaterialCardView cardOptionB;

  @NonNull
  public final MaterialCardView cardOptionC;

  @NonNull
  public final MaterialCardView cardOptionD;

  /**
   * Both input fields hand callers the raw EditText; nothing in this class reads, parses or checks
   * what the user types into them.
   */
  @NonNull
  public final EditText etDailyDrink;

  @NonNull
  public final EditText etDailyWater;

  @NonNull
  public final ImageView ivPosterHero;

  @NonNull
  public final LinearLayout layoutHistoryEmpty;

  /**
   * The page containers differ in class: the calculator, home and poster pages are
   * NestedScrollViews while the history and testing pages are LinearLayouts. Changing a
   * container's class in the layout means changing this field type and the cast in bind, or the
   * cast throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView layoutPageCalculator;

  @NonNull
  public final LinearLayout layoutPageHistory;

  @NonNull
  public final NestedScrollView layoutPageHome;

  @NonNull
  public final NestedScrollView layoutPagePoster;

  @NonNull
  public final LinearLayout layoutPageTesting;

  /**
   * Despite the layout prefix this is a MaterialCardView, and bind casts the view found at its id
   * to that class.
   */
  @NonNull
  public final MaterialCardView layoutPosterCard;

  @NonNull
  public final LinearLayout layoutTabBar;

  @NonNull
  public final ProgressBar pbTestProgress;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is identical to the
   * object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A RecyclerView shows no rows until it has both an adapter and a layout manager, and neither is
   * set here, so whoever uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView rvHistoryList;

  /**
   * The three tabs are plain TextViews, so any selected-state look has to be applied through
   * TextView or View methods.
   */
  @NonNull
  public final TextView tabCalculator;

  @NonNull
  public final TextView tabHistory;

  @NonNull
  public final TextView tabTest;

  /**
   * Container for the top row, held as a RelativeLayout; its children btnBack, tvTitle and
   * btnTopWaterIcon are still reached through their own fields rather than through it.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvAnnualSaved;

  @NonNull
  public final TextView tvCalculatorTip;

  @NonNull
  public final TextView tvDailySaved;

  @NonNull
  public final TextView tvEquivalenceText;

  @NonNull
  public final TextView tvMonthlySaved;

  @NonNull
  public final TextView tvOptionAText;

  @NonNull
  public final TextView tvOptionBText;

  @NonNull
  public final TextView tvOptionCText;

  @NonNull
  public final TextView tvOptionDText;

  @NonNull
  public final TextView tvPosterAttribute;

  @NonNull
  public final TextView tvPosterDeclaration;

  @NonNull
  public final TextView tvPosterDescription;

  @NonNull
  public final TextView tvPosterMotto;

  @NonNull
  public final TextView tvPosterPersonalityName;

  @NonNull
  public final TextView tvPosterRoast;

  @NonNull
  public final TextView tvPosterTagline;

  @NonNull
  public final TextView tvQuestionBadge;

  @NonNull
  public final TextView tvQuestionProgress;

  @NonNull
  public final TextView tvQuestionText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYoungerYears;

  /**
   * Private, so the only shown caller is the return statement at the end of bind. Many parameters
   * share a type, so the argument order there must match this list exactly: swapping two TextView
   * arguments would still compile but would store views in the wrong fields.
   */
  private ActivityBigWaterLabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCalculatorToTest, @NonNull TextView btnClearHistory,
      @NonNull MaterialButton btnEmptyStartTest, @NonNull MaterialButton btnGotoCalculator,
      @NonNull MaterialButton btnHomeCalculator, @NonNull MaterialButton btnPrevQuestion,
      @NonNull MaterialButton btnResumeTest, @NonNull MaterialButton btnRetest,
      @NonNull MaterialButton btnSaveCalculator, @NonNull MaterialButton btnSavePoster,
      @NonNull MaterialButton btnSaveProgress, @NonNull MaterialButton btnShareCalculator,
      @NonNull MaterialButton btnSharePoster, @NonNull MaterialButton btnStartTest,
      @NonNull ImageView btnTopWaterIcon, @NonNull MaterialCardView cardCalculatorResult,
      @NonNull MaterialCardView cardOptionA, @NonNull MaterialCardView cardOptionB,
      @NonNull MaterialCardView cardOptionC, @NonNull MaterialCardView cardOptionD,
      @NonNull EditText etDailyDrink, @NonNull EditText etDailyWater,
      @NonNull ImageView ivPosterHero, @NonNull LinearLayout layoutHistoryEmpty,
      @NonNull NestedScrollView layoutPageCalculator, @NonNull LinearLayout layoutPageHistory,
      @NonNull NestedScrollView layoutPageHome, @NonNull NestedScrollView layoutPagePoster,
      @NonNull LinearLayout layoutPageTesting, @NonNull MaterialCardView layoutPosterCard,
      @NonNull LinearLayout layoutTabBar, @NonNull ProgressBar pbTestProgress,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvHistoryList,
      @NonNull TextView tabCalculator, @NonNull TextView tabHistory, @NonNull TextView tabTest,
      @NonNull RelativeLayout topBar, @NonNull TextView tvAnnualSaved,
      @NonNull TextView tvCalculatorTip, @NonNull TextView tvDailySaved,
      @NonNull TextView tvEquivalenceText, @NonNull TextView tvMonthlySaved,
      @NonNull TextView tvOptionAText, @NonNull TextView tvOptionBText,
      @NonNull TextView tvOptionCText, @NonNull TextView tvOptionDText,
      @NonNull TextView tvPosterAttribute, @NonNull TextView tvPosterDeclaration,
      @NonNull TextView tvPosterDescription, @NonNull TextView tvPosterMotto,
      @NonNull TextView tvPosterPersonalityName, @NonNull TextView tvPosterRoast,
      @NonNull TextView tvPosterTagline, @NonNull TextView tvQuestionBadge,
      @NonNull TextView tvQuestionProgress, @NonNull TextView tvQuestionText,
      @NonNull TextView tvTitle, @NonNull TextView tvYoungerYears) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalculatorToTest = btnCalculatorToTest;
    this.btnClearHistory = btnClearHistory;
    this.btnEmptyStartTest = btnEmptyStartTest;
    this.btnGotoCalculator = btnGotoCalculator;
    this.btnHomeCalculator = btnHomeCalculator;
    this.btnPrevQuestion = btnPrevQuestion;
    this.btnResumeTest = btnResumeTest;
    this.btnRetest = btnRetest;
    this.btnSaveCalculator = btnSaveCalculator;
    this.btnSavePoster = btnSavePoster;
    this.btnSaveProgress = btnSaveProgress;
    this.btnShareCalculator = btnShareCalculator;
    this.btnSharePoster = btnSharePoster;
    this.btnStartTest = btnStartTest;
    this.btnTopWaterIcon = btnTopWaterIcon;
    this.cardCalculatorResult = cardCalculatorResult;
    this.cardOptionA = cardOptionA;
    this.cardOptionB = cardOptionB;
    this.cardOptionC = cardOptionC;
    this.cardOptionD = cardOptionD;
    this.etDailyDrink = etDailyDrink;
    this.etDailyWater = etDailyWater;
    this.ivPosterHero = ivPosterHero;
    this.layoutHistoryEmpty = layoutHistoryEmpty;
    this.layoutPageCalculator = layoutPageCalculator;
    this.layoutPageHistory = layoutPageHistory;
    this.layoutPageHome = layoutPageHome;
    this.layoutPagePoster = layoutPagePoster;
    this.layoutPageTesting = layoutPageTesting;
    this.layoutPosterCard = layoutPosterCard;
    this.layoutTabBar = layoutTabBar;
    this.pbTestProgress = pbTestProgress;
    this.rootLayout = rootLayout;
    this.rvHistoryList = rvHistoryList;
    this.tabCalculator = tabCalculator;
    this.tabHistory = tabHistory;
    this.tabTest = tabTest;
    this.topBar = topBar;
    this.tvAnnualSaved = tvAnnualSaved;
    this.tvCalculatorTip = tvCalculatorTip;
    this.tvDailySaved = tvDailySaved;
    this.tvEquivalenceText = tvEquivalenceText;
    this.tvMonthlySaved = tvMonthlySaved;
    this.tvOptionAText = tvOptionAText;
    this.tvOptionBText = tvOptionBText;
    this.tvOptionCText = tvOptionCText;
    this.tvOptionDText = tvOptionDText;
    this.tvPosterAttribute = tvPosterAttribute;
    this.tvPosterDeclaration = tvPosterDeclaration;
    this.tvPosterDescription = tvPosterDescription;
    this.tvPosterMotto = tvPosterMotto;
    this.tvPosterPersonalityName = tvPosterPersonalityName;
    this.tvPosterRoast = tvPosterRoast;
    this.tvPosterTagline = tvPosterTagline;
    this.tvQuestionBadge = tvQuestionBadge;
    this.tvQuestionProgress = tvQuestionProgress;
    this.tvQuestionText = tvQuestionText;
    this.tvTitle = tvTitle;
    this.tvYoungerYears = tvYoungerYears;
  }

  /**
   * Returns the stored root, the same ConstraintLayout object that rootLayout holds, so the two
   * can be used interchangeably.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the layout is inflated without
   * parent-supplied layout parameters and the returned root has no parent.
   */
  @NonNull
  public static ActivityBigWaterLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only while attachToParent is false, because the attach branch
   * calls addView on it directly.
   */
  @NonNull
  public static ActivityBigWaterLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters: with attachToRoot false LayoutInflater returns the layout's own
    // top view rather than the parent, and bind needs that top view. A non-null parent is still
    // used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_big_water_lab, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's own top view
    // whether or not it joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates from here, so a layout missing a required id surfaces as the
    // NullPointerException thrown at the end of bind.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. Checks run in a fixed order and stop at the
   * first missing view, so a layout lacking several ids reports only the earliest in this
   * sequence.
   */
  @NonNull
  public static ActivityBigWaterLabBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block and falls through to the throw below;
    // the only way to leave the block normally is the return at its end. For example, if btn_back
    // is found but btn_calculator_to_test is not, the second check breaks out, id still holds
    // R.id.btn_calculator_to_test, and the exception names that resource.
    missingId: {
      id = R.id.btn_back;
      // Each lookup goes through AppUtils.findChildViewById and only a null result is treated as
      // missing. The cast is not guarded, so a view of the wrong class at the right id throws
      // ClassCastException here instead of taking the missing-view path.
      ImageView btnBack = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_calculator_to_test;
      MaterialButton btnCalculatorToTest = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnCalculatorToTest == null) {
        break missingId;
      }

      id = R.id.btn_clear_history;
      // The cast to TextView also accepts a MaterialButton, since MaterialButton is a TextView
      // subclass, so this check passes whether the layout uses a text view or a button for this
      // id.
      TextView btnClearHistory = (TextView) AppUtils.findChildViewById(id, rootView);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.btn_empty_start_test;
      MaterialButton btnEmptyStartTest = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnEmptyStartTest == null) {
        break missingId;
      }

      id = R.id.btn_goto_calculator;
      MaterialButton btnGotoCalculator = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnGotoCalculator == null) {
        break missingId;
      }

      id = R.id.btn_home_calculator;
      MaterialButton btnHomeCalculator = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnHomeCalculator == null) {
        break missingId;
      }

      id = R.id.btn_prev_question;
      MaterialButton btnPrevQuestion = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnPrevQuestion == null) {
        break missingId;
      }

      id = R.id.btn_resume_test;
      MaterialButton btnResumeTest = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnResumeTest == null) {
        break missingId;
      }

      id = R.id.btn_retest;
      MaterialButton btnRetest = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnRetest == null) {
        break missingId;
      }

      id = R.id.btn_save_calculator;
      MaterialButton btnSaveCalculator = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnSaveCalculator == null) {
        break missingId;
      }

      id = R.id.btn_save_poster;
      MaterialButton btnSavePoster = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnSavePoster == null) {
        break missingId;
      }

      id = R.id.btn_save_progress;
      MaterialButton btnSaveProgress = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnSaveProgress == null) {
        break missingId;
      }

      id = R.id.btn_share_calculator;
      MaterialButton btnShareCalculator = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnShareCalculator == null) {
        break missingId;
      }

      id = R.id.btn_share_poster;
      MaterialButton btnSharePoster = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnSharePoster == null) {
        break missingId;
      }

      id = R.id.btn_start_test;
      MaterialButton btnStartTest = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnStartTest == null) {
        break missingId;
      }

      id = R.id.btn_top_water_icon;
      ImageView btnTopWaterIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnTopWaterIcon == null) {
        break missingId;
      }

      id = R.id.card_calculator_result;
      MaterialCardView cardCalculatorResult = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardCalculatorResult == null) {
        break missingId;
      }

      id = R.id.card_option_a;
      MaterialCardView cardOptionA = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardOptionA == null) {
        break missingId;
      }

      id = R.id.card_option_b;
      MaterialCardView cardOptionB = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardOptionB == null) {
        break missingId;
      }

      id = R.id.card_option_c;
      MaterialCardView cardOptionC = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardOptionC == null) {
        break missingId;
      }

      id = R.id.card_option_d;
      MaterialCardView cardOptionD = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardOptionD == null) {
        break missingId;
      }

      id = R.id.et_daily_drink;
      // Both EditText lookups happen before any page container is checked, so a missing input
      // field is reported even when the page that should hold it is also absent.
      EditText etDailyDrink = (EditText) AppUtils.findChildViewById(id, rootView);
      if (etDailyDrink == null) {
        break missingId;
      }

      id = R.id.et_daily_water;
      EditText etDailyWater = (EditText) AppUtils.findChildViewById(id, rootView);
      if (etDailyWater == null) {
        break missingId;
      }

      id = R.id.iv_poster_hero;
      ImageView ivPosterHero = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivPosterHero == null) {
        break missingId;
      }

      id = R.id.layout_history_empty;
      LinearLayout layoutHistoryEmpty = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.layout_page_calculator;
      NestedScrollView layoutPageCalculator = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (layoutPageCalculator == null) {
        break missingId;
      }

      id = R.id.layout_page_history;
      LinearLayout layoutPageHistory = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutPageHistory == null) {
        break missingId;
      }

      id = R.id.layout_page_home;
      NestedScrollView layoutPageHome = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (layoutPageHome == null) {
        break missingId;
      }

      id = R.id.layout_page_poster;
      NestedScrollView layoutPagePoster = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (layoutPagePoster == null) {
        break missingId;
      }

      id = R.id.layout_page_testing;
      LinearLayout layoutPageTesting = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutPageTesting == null) {
        break missingId;
      }

      id = R.id.layout_poster_card;
      MaterialCardView layoutPosterCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (layoutPosterCard == null) {
        break missingId;
      }

      id = R.id.layout_tab_bar;
      LinearLayout layoutTabBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutTabBar == null) {
        break missingId;
      }

      id = R.id.pb_test_progress;
      ProgressBar pbTestProgress = (ProgressBar) AppUtils.findChildViewById(id, rootView);
      if (pbTestProgress == null) {
        break missingId;
      }

      // No null check is needed because rootView is the method's own non-null argument. This cast
      // runs partway through the sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all earlier lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_history_list;
      // The lookups after the root cast follow the same pattern; adding a view means adding a
      // block like these, a field, a constructor parameter and an argument in the matching
      // position of the final call.
      RecyclerView rvHistoryList = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.tab_calculator;
      TextView tabCalculator = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tabCalculator == null) {
        break missingId;
      }

      id = R.id.tab_history;
      TextView tabHistory = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.tab_test;
      TextView tabTest = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tabTest == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = (RelativeLayout) AppUtils.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_annual_saved;
      TextView tvAnnualSaved = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvAnnualSaved == null) {
        break missingId;
      }

      id = R.id.tv_calculator_tip;
      TextView tvCalculatorTip = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvCalculatorTip == null) {
        break missingId;
      }

      id = R.id.tv_daily_saved;
      TextView tvDailySaved = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvDailySaved == null) {
        break missingId;
      }

      id = R.id.tv_equivalence_text;
      TextView tvEquivalenceText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvEquivalenceText == null) {
        break missingId;
      }

      id = R.id.tv_monthly_saved;
      TextView tvMonthlySaved = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvMonthlySaved == null) {
        break missingId;
      }

      id = R.id.tv_option_a_text;
      TextView tvOptionAText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvOptionAText == null) {
        break missingId;
      }

      id = R.id.tv_option_b_text;
      TextView tvOptionBText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvOptionBText == null) {
        break missingId;
      }

      id = R.id.tv_option_c_text;
      TextView tvOptionCText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvOptionCText == null) {
        break missingId;
      }

      id = R.id.tv_option_d_text;
      TextView tvOptionDText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvOptionDText == null) {
        break missingId;
      }

      id = R.id.tv_poster_attribute;
      TextView tvPosterAttribute = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPosterAttribute == null) {
        break missingId;
      }

      id = R.id.tv_poster_declaration;
      TextView tvPosterDeclaration = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPosterDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_poster_description;
      TextView tvPosterDescription = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPosterDescription == null) {
        break missingId;
      }

      id = R.id.tv_poster_motto;
      TextView tvPosterMotto = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPosterMotto == null) {
        break missingId;
      }

      id = R.id.tv_poster_personality_name;
      TextView tvPosterPersonalityName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPosterPersonalityName == null) {
        break missingId;
      }

      id = R.id.tv_poster_roast;
      TextView tvPosterRoast = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPosterRoast == null) {
        break missingId;
      }

      id = R.id.tv_poster_tagline;
      TextView tvPosterTagline = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPosterTagline == null) {
        break missingId;
      }

      id = R.id.tv_question_badge;
      TextView tvQuestionBadge = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvQuestionBadge == null) {
        break missingId;
      }

      id = R.id.tv_question_progress;
      TextView tvQuestionProgress = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvQuestionProgress == null) {
        break missingId;
      }

      id = R.id.tv_question_text;
      TextView tvQuestionText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvQuestionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_younger_years;
      TextView tvYoungerYears = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvYoungerYears == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument,
      // so the binding's private root and rootLayout end up as the same object.
      return new ActivityBigWaterLabBinding((ConstraintLayout) rootView, btnBack,
          btnCalculatorToTest, btnClearHistory, btnEmptyStartTest, btnGotoCalculator,
          btnHomeCalculator, btnPrevQuestion, btnResumeTest, btnRetest, btnSaveCalculator,
          btnSavePoster, btnSaveProgress, btnShareCalculator, btnSharePoster, btnStartTest,
          btnTopWaterIcon, cardCalculatorResult, cardOptionA, cardOptionB, cardOptionC, cardOptionD,
          etDailyDrink, etDailyWater, ivPosterHero, layoutHistoryEmpty, layoutPageCalculator,
          layoutPageHistory, layoutPageHome, layoutPagePoster, layoutPageTesting, layoutPosterCard,
          layoutTabBar, pbTestProgress, rootLayout, rvHistoryList, tabCalculator, tabHistory,
          tabTest, topBar, tvAnnualSaved, tvCalculatorTip, tvDailySaved, tvEquivalenceText,
          tvMonthlySaved, tvOptionAText, tvOptionBText, tvOptionCText, tvOptionDText,
          tvPosterAttribute, tvPosterDeclaration, tvPosterDescription, tvPosterMotto,
          tvPosterPersonalityName, tvPosterRoast, tvPosterTagline, tvQuestionBadge,
          tvQuestionProgress, tvQuestionText, tvTitle, tvYoungerYears);
    }
    // Only reached through a break, so id always names the first missing view. getResourceName
    // turns the numeric id into a readable name of the form package:type/entry, which makes the
    // message point at the exact id in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
