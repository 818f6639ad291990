/*
 * Binds the views of the dialog_daily_create_habit layout to typed, final fields so callers can
 * use them without repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up 33 child ids in a fixed order, casts each result to its expected
 * widget class and returns a binding only if every one is found. The first id whose lookup returns
 * null ends the process with a NullPointerException naming that id's resource name. A finished
 * binding holds no other state, and its fields never change.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.DailyHabitPackExpandedScroll;
import com.Belnofen.WoodenLetter.daily.DailyHabitPackGrid;
import com.Belnofen.WoodenLetter.daily.DailyHabitPackScroll;
import com.Belnofen.WoodenLetter.daily.DailyHabitPackSwipeLayout;
import com.Belnofen.WoodenLetter.daily.DailyHabitSheetLayout;

import app.util.AppUtils;

/**
 * Binding for {@code res/layout/dialog_daily_create_habit.xml}.
 */
public final class DialogDailyCreateHabitBinding {
  /**
   * Typed as the custom sheet layout rather than a plain View. bind casts the supplied root to
   * this type only after all 33 child lookups succeed, so a root of another class fails with a
   * ClassCastException instead of the missing-view error.
   */
  private final DailyHabitSheetLayout rootView;

  /**
   * Every public field below is final and never null. The constructor is reachable only through
   * bind, and bind refuses to build a binding while any lookup returns null.
   */
  public final View bit64Line;

  public final ImageView bit64MemberBadge;

  public final View blackballLine;

  public final ImageView blackballMemberBadge;

  /**
   * The seven day_* check boxes are separate required fields with none optional, so a layout
   * variant that drops any one of them makes bind throw.
   */
  public final CheckBox dayFri;

  public final CheckBox dayMon;

  public final CheckBox daySat;

  public final CheckBox daySun;

  public final CheckBox dayThu;

  public final CheckBox dayTue;

  public final CheckBox dayWed;

  public final View defaultLine;

  public final ImageButton habitClose;

  public final ImageButton habitDelete;

  public final ImageButton habitDone;

  public final TextView habitError;

  public final TextView habitExpandIcons;

  public final NestedScrollView habitFormScroll;

  public final LinearLayout habitHeader;

  /**
   * This field, like habitIconScroll, habitIcons and habitPackSwipe, uses a class from the daily
   * package, and bind casts the found view to that exact class. A layout that declares a different
   * widget under the same id throws ClassCastException.
   */
  public final DailyHabitPackExpandedScroll habitIconExpandedScroll;

  public final TextView habitIconPrompt;

  public final DailyHabitPackScroll habitIconScroll;

  public final DailyHabitPackGrid habitIcons;

  public final AppCompatEditText habitName;

  public final DailyHabitPackSwipeLayout habitPackSwipe;

  public final HorizontalScrollView habitPackTabs;

  public final TextView habitTitle;

  public final LinearLayout packBit64;

  public final LinearLayout packBlackball;

  public final LinearLayout packDefault;

  public final LinearLayout packSquirrel;

  public final View squirrelLine;

  public final ImageView squirrelMemberBadge;

  /**
   * Private, so bind is the only way to create an instance; it merely stores each reference and
   * performs no checks of its own.
   */
  private DialogDailyCreateHabitBinding(DailyHabitSheetLayout rootView,
      View bit64Line, ImageView bit64MemberBadge,
      View blackballLine, ImageView blackballMemberBadge,
      CheckBox dayFri, CheckBox dayMon, CheckBox daySat,
      CheckBox daySun, CheckBox dayThu, CheckBox dayTue,
      CheckBox dayWed, View defaultLine, ImageButton habitClose,
      ImageButton habitDelete, ImageButton habitDone,
      TextView habitError, TextView habitExpandIcons,
      NestedScrollView habitFormScroll, LinearLayout habitHeader,
      DailyHabitPackExpandedScroll habitIconExpandedScroll,
      TextView habitIconPrompt, DailyHabitPackScroll habitIconScroll,
      DailyHabitPackGrid habitIcons, AppCompatEditText habitName,
      DailyHabitPackSwipeLayout habitPackSwipe,
      HorizontalScrollView habitPackTabs, TextView habitTitle,
      LinearLayout packBit64, LinearLayout packBlackball,
      LinearLayout packDefault, LinearLayout packSquirrel,
      View squirrelLine, ImageView squirrelMemberBadge) {
    this.rootView = rootView;
    this.bit64Line = bit64Line;
    this.bit64MemberBadge = bit64MemberBadge;
    this.blackballLine = blackballLine;
    this.blackballMemberBadge = blackballMemberBadge;
    this.dayFri = dayFri;
    this.dayMon = dayMon;
    this.daySat = daySat;
    this.daySun = daySun;
    this.dayThu = dayThu;
    this.dayTue = dayTue;
    this.dayWed = dayWed;
    this.defaultLine = defaultLine;
    this.habitClose = habitClose;
    this.habitDelete = habitDelete;
    this.habitDone = habitDone;
    this.habitError = habitError;
    this.habitExpandIcons = habitExpandIcons;
    this.habitFormScroll = habitFormScroll;
    this.habitHeader = habitHeader;
    this.habitIconExpandedScroll = habitIconExpandedScroll;
    this.habitIconPrompt = habitIconPrompt;
    this.habitIconScroll = habitIconScroll;
    this.habitIcons = habitIcons;
    this.habitName = habitName;
    this.habitPackSwipe = habitPackSwipe;
    this.habitPackTabs = habitPackTabs;
    this.habitTitle = habitTitle;
    this.packBit64 = packBit64;
    this.packBlackball = packBlackball;
    this.packDefault = packDefault;
    this.packSquirrel = packSquirrel;
    this.squirrelLine = squirrelLine;
    this.squirrelMemberBadge = squirrelMemberBadge;
  }

  /**
   * Returns the same root view that was given to bind or produced by inflate, already typed as the
   * sheet layout.
   */
  public DailyHabitSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout_ attributes are not
   * turned into layout params, and the caller must add the root to a container itself.
   */
  public static DialogDailyCreateHabitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is then
   * dereferenced to add the view.
   */
  public static DialogDailyCreateHabitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the inflated root, and bind needs the root. Passing parent still lets the
    // root's layout params be generated for that parent type.
    View root = inflater.inflate(R.layout.dialog_daily_create_habit, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same end result as an attaching inflate while
      // keeping root as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child id under rootView via AppUtils.findChildViewById and stops at the first
   * null result. The order below decides which id is reported: if day_mon and habit_close were
   * both absent, the error would name day_mon, since it is checked first.
   */
  public static DialogDailyCreateHabitBinding bind(View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, it still names the view that was not found.
    int id;
    // Any break out of this labeled block skips the return below and falls through to the throw, a
    // single exit for all 33 missing-view cases.
    missingId: {
      id = R.id.bit64_line;
      View bit64Line = AppUtils.findChildViewById(id, rootView);
      if (bit64Line == null) {
        break missingId;
      }

      id = R.id.bit64_member_badge;
      // The cast runs before the null check. A null result casts without error, while a found view
      // of another widget class throws ClassCastException here.
      ImageView bit64MemberBadge = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (bit64MemberBadge == null) {
        break missingId;
      }

      id = R.id.blackball_line;
      View blackballLine = AppUtils.findChildViewById(id, rootView);
      if (blackballLine == null) {
        break missingId;
      }

      id = R.id.blackball_member_badge;
      ImageView blackballMemberBadge = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (blackballMemberBadge == null) {
        break missingId;
      }

      id = R.id.day_fri;
      CheckBox dayFri = (CheckBox) AppUtils.findChildViewById(id, rootView);
      if (dayFri == null) {
        break missingId;
      }

      id = R.id.day_mon;
      CheckBox dayMon = (CheckBox) AppUtils.findChildViewById(id, rootView);
      if (dayMon == null) {
        break missingId;
      }

      id = R.id.day_sat;
      CheckBox daySat = (CheckBox) AppUtils.findChildViewById(id, rootView);
      if (daySat == null) {
        break missingId;
      }

      id = R.id.day_sun;
      CheckBox daySun = (CheckBox) AppUtils.findChildViewById(id, rootView);
      if (daySun == null) {
        break missingId;
      }

      id = R.id.day_thu;
      CheckBox dayThu = (CheckBox) AppUtils.findChildViewById(id, rootView);
      if (dayThu == null) {
        break missingId;
      }

      id = R.id.day_tue;
      CheckBox dayTue = (CheckBox) AppUtils.findChildViewById(id, rootView);
      if (dayTue == null) {
        break missingId;
      }

      id = R.id.day_wed;
      CheckBox dayWed = (CheckBox) AppUtils.findChildViewById(id, rootView);
      if (dayWed == null) {
        break missingId;
      }

      id = R.id.default_line;
      View defaultLine = AppUtils.findChildViewById(id, rootView);
      if (defaultLine == null) {
        break missingId;
      }

      id = R.id.habit_close;
      ImageButton habitClose = (ImageButton) AppUtils.findChildViewById(id, rootView);
      if (habitClose == null) {
        break missingId;
      }

      id = R.id.habit_delete;
      ImageButton habitDelete = (ImageButton) AppUtils.findChildViewById(id, rootView);
      if (habitDelete == null) {
        break missingId;
      }

      id = R.id.habit_done;
      ImageButton habitDone = (ImageButton) AppUtils.findChildViewById(id, rootView);
      if (habitDone == null) {
        break missingId;
      }

      id = R.id.habit_error;
      TextView habitError = (TextView) AppUtils.findChildViewById(id, rootView);
      if (habitError == null) {
        break missingId;
      }

      id = R.id.habit_expand_icons;
      TextView habitExpandIcons = (TextView) AppUtils.findChildViewById(id, rootView);
      if (habitExpandIcons == null) {
        break missingId;
      }

      id = R.id.habit_form_scroll;
      NestedScrollView habitFormScroll = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (habitFormScroll == null) {
        break missingId;
      }

      id = R.id.habit_header;
      LinearLayout habitHeader = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (habitHeader == null) {
        break missingId;
      }

      id = R.id.habit_icon_expanded_scroll;
      DailyHabitPackExpandedScroll habitIconExpandedScroll = (DailyHabitPackExpandedScroll) AppUtils.findChildViewById(id, rootView);
      if (habitIconExpandedScroll == null) {
        break missingId;
      }

      id = R.id.habit_icon_prompt;
      TextView habitIconPrompt = (TextView) AppUtils.findChildViewById(id, rootView);
      if (habitIconPrompt == null) {
        break missingId;
      }

      id = R.id.habit_icon_scroll;
      DailyHabitPackScroll habitIconScroll = (DailyHabitPackScroll) AppUtils.findChildViewById(id, rootView);
      if (habitIconScroll == null) {
        break missingId;
      }

      id = R.id.habit_icons;
      DailyHabitPackGrid habitIcons = (DailyHabitPackGrid) AppUtils.findChildViewById(id, rootView);
      if (habitIcons == null) {
        break missingId;
      }

      id = R.id.habit_name;
      AppCompatEditText habitName = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (habitName == null) {
        break missingId;
      }

      id = R.id.habit_pack_swipe;
      DailyHabitPackSwipeLayout habitPackSwipe = (DailyHabitPackSwipeLayout) AppUtils.findChildViewById(id, rootView);
      if (habitPackSwipe == null) {
        break missingId;
      }

      id = R.id.habit_pack_tabs;
      HorizontalScrollView habitPackTabs = (HorizontalScrollView) AppUtils.findChildViewById(id, rootView);
      if (habitPackTabs == null) {
        break missingId;
      }

      id = R.id.habit_title;
      TextView habitTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (habitTitle == null) {
        break missingId;
      }

      id = R.id.pack_bit64;
      LinearLayout packBit64 = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (packBit64 == null) {
        break missingId;
      }

      id = R.id.pack_blackball;
      LinearLayout packBlackball = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (packBlackball == null) {
        break missingId;
      }

      id = R.id.pack_default;
      LinearLayout packDefault = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (packDefault == null) {
        break missingId;
      }

      id = R.id.pack_squirrel;
      LinearLayout packSquirrel = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (packSquirrel == null) {
        break missingId;
      }

      id = R.id.squirrel_line;
      View squirrelLine = AppUtils.findChildViewById(id, rootView);
      if (squirrelLine == null) {
        break missingId;
      }

      id = R.id.squirrel_member_badge;
      ImageView squirrelMemberBadge = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (squirrelMemberBadge == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned views, which is what guarantees every field of
      // the binding is non-null.
      return new DialogDailyCreateHabitBinding((DailyHabitSheetLayout) rootView, bit64Line,
          bit64MemberBadge, blackballLine, blackballMemberBadge, dayFri, dayMon, daySat, daySun,
          dayThu, dayTue, dayWed, defaultLine, habitClose, habitDelete, habitDone, habitError,
          habitExpandIcons, habitFormScroll, habitHeader, habitIconExpandedScroll, habitIconPrompt,
          habitIconScroll, habitIcons, habitName, habitPackSwipe, habitPackTabs, habitTitle,
          packBit64, packBlackball, packDefault, packSquirrel, squirrelLine, squirrelMemberBadge);
    }
    // Converts the numeric id into its full package:type/entry resource name so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partially bound dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
