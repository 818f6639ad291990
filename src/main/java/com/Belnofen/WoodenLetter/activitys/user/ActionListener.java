/*
 * Handles taps on the items of a user-screen item menu and on the buttons of the dialogs those
 * taps open. onViewSelected switches on the tapped index and either starts a screen directly or
 * builds a dialog whose listeners call back into the static entry points here (dispatchSave,
 * onSecondaryAction, onPositiveClick, onNegativeClick). Nearly every static helper checks a
 * state() or similar value from another class before acting and returns null, false or 0
 * otherwise, so callers get those fallbacks when the check fails. The four values captured at
 * construction stay fixed and pick which branch cases 0, 1 and 2 take.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import accountkeys.AccountKeySource;

import activities.ActivityHelper;

import activitygate.ActivityGate;

import android.content.DialogInterface;
import android.support.v4.graphics.drawable._0000O000000o0O00oo0Oo;
import android.view.View;

import androidx.appcompat.app.ooOOoo0O;
import androidx.appcompat.view.menu._0o0Ooo0OO;
import androidx.browser.browseractions._0000O000000ooO0OO00O;
import androidx.constraintlayout.widget._0000O000000oo00oOoo;

import checks.CheckGate;

import clicks.ClickSourceHelper;

import cn.lanrofen.databinding.model.BindingModelHelper;
import cn.lanrofen.view.webview.WebViewGate;
import cn.lanrofen.webapp.model.WebAppModelDecoder;
import cn.lanrofen.webapp.view.WebAppViewHelper;

import com.Belnofen.WoodenLetter.AppConfigHelper;
import com.Belnofen.WoodenLetter.activitys.settings.FormattedStrings;
import com.Belnofen.WoodenLetter.app.AppTextDecoder;
import com.Belnofen.WoodenLetter.app.dialog.DialogStyler;
import com.Belnofen.WoodenLetter.app.dialog.SelectionDialog;
import com.Belnofen.WoodenLetter.model.UserInfoDataModel;
import com.Belnofen.WoodenLetter.program.dailyutils.UserInfoHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkDecoder;
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponDecoder;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.UserBeanReader;
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HidePicGate;
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpGate;
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppKeys;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationActions;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationGate;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeResult;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.alipay.android.app.oo0oo00o;
import com.alipay.android.phone.mrpc.core.oO0o0O0o;
import com.chad.library._000O00O00oO;
import com.flurry.sdk.oo0OOo0o;
import com.google.android.material.behavior.oO0oooO0;
import com.google.android.material.floatingactionbutton._0000O000000oo0oOo00;
import com.google.android.material.navigation.oOo00ooo;
import com.google.android.material.switchmaterial._0oOo00o0;
import com.google.android.material.textfield.oOOO0oO;
import com.litesuits.android.log._0000O000000ooO0OO0Oo;
import com.makeramen.roundedimageview._0000O000000oo00OoO0o;
import com.quaneren.ooOooo0o;
import com.shawnlin.numberpicker.oOoOOO0O;
import com.theartofdev.edmodo.cropper._0000O000000ooOO0Oo0O;

import conversion.IntGate;

import debugflag.DebugFlagHolder;

import debugging.DebugGate;

import decimals.DecimalTextSource;

import decoders.DecodeHelper;

import decoding.TextDecoder;

import dialogs.DialogHandle;

import dialogs.DialogDismisser;

import doubles.DoubleHelper;

import edittext.EditTextGate;
import lookup.EditTextReader;

import extras.ExtraGate;

import flags.FlagStateHelper;

import gating.DecodeGate;

import identity.IdentityStore;

import integers.IntegerHelper;

import keys.KeyHolder;

import launching.ScreenLauncher;

import listitems.ListItemHelper;

import listmenu.ItemMenu;
import listmenu.MenuTextDecoder;

import logging.LogHelper;

import me.zhanghai.android.materialprogressbar.o0000O0O;

import numbers.NumberTextSource;

import org.json.alipay._0000O000000ooOO000o;

import resources.ResourceFormatter;

import results.ResultDecoder;

import routing.RouteGate;

import saving.SaveActionGate;

import screens.AccountScreens;

import states.StateGate;

import strings.ProfileActions;
import strings.StringResourceHelper;

import systeminfo.SystemInfoHelper;

import tags.ItemTagHelper;

import tails.FinalGate;

import textfields.TextFieldReader;

import themes.ThemeKeys;

import timing.ToggleGate;

import titles.DialogTitles;

import transform.TextTransformer;

import urls.UrlHelper;

import usermodel.UserModelStore;

import views.ViewGate;

import watchers.TextWatcherHelper;
import watchers.WatcherDecoder;

import widgets.WidgetGate;

/**
 * Listener for one menu; its fields are final, so what it decides depends on the values it was
 * built with and on stores it reads at tap time.
 */
public final class ActionListener implements ItemMenu.OnItemListener {
   /**
    * Shared zero-length array that getEncodedArray returns to the decodeText calls in
    * onViewSelected; it is never resized or written here.
    */
   private static final short[] emptyShorts = new short[0];
   /**
    * Read through isFlagA in case 0 to choose between opening a screen and showing a decoded
    * message.
    */
   final boolean flagA;
   /**
    * Activity that every launch and dialog in this class is tied to, reached through getActivity.
    */
   final UserActivity activity;
   /**
    * Read through isChecked in case 1 to choose between starting a location action and showing a
    * decoded message.
    */
   final boolean checked;
   /**
    * Model captured at construction; case 2's fallback and the user dialog listener use this one,
    * not the model read fresh from UserModelStore.
    */
   final UserInfoDataModel model;

   /**
    * Gives false instead of the field when WebViewGate.state() is zero or negative, so case 0 then
    * opens ScreenLauncher.
    */
   public static boolean isFlagA(Object listener) {
      return WebViewGate.state() > 0 ? ((ActionListener)listener).flagA : false;
   }

   // Each decodeText method decodes an encoded string when its gate allows it, otherwise returns null.
   public static String decodeTextA(Object encoded, int k1, int k2, int k3) {
      if (_0000O000000oo00OoO0o._0000O000000oo0OoOoo0() <= 0) {
         return oOOO0oO._0000O000000ooOOooo00((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   /**
    * Result feeds the XOR masks that build resource ids and decode keys; when IntGate.state() is
    * zero or positive it returns 0, leaving each constant unchanged by the XOR.
    */
   public static int toIntValue(Object value) {
      if (IntGate.state() < 0) {
         return _0000O000000ooOO000o.o0o0OoOo(value);
      }
      return 0;
   }

   /**
    * Reached from onNegativeClick; it starts the confirm task only when UserInfoHelper.state() is
    * negative.
    */
   public static void onDialogClick(Object activity, Object dialogInterface, int which) {
      if (UserInfoHelper.state() < 0) {
         ActionListener.runConfirmTask((UserActivity)activity, (DialogInterface)dialogInterface, which);
      }

      if (EditTextReader.state() <= 0) {
         int parsed = Integer.parseInt(ItemTagHelper.text(""));
         System.out.println(parsed);
      }

   }

   /**
    * Used nowhere in onViewSelected; decodeTextQ, decodeTextR and decodeTextS are the decoders
    * that method calls.
    */
   public static String decodeTextB(Object encoded, int k1, int k2, int k3) {
      if (DecodeGate.state() <= 0) {
         return ShortLinkDecoder.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   /**
    * Returns null when ActivityGate.state() is negative, and callers in onViewSelected pass that
    * straight to launchers and dialogs without checking.
    */
   public static UserActivity getActivity(Object listener) {
      UserActivity result;
      if (ActivityGate.state() >= 0) {
         result = ((ActionListener)listener).activity;
      } else {
         result = null;
      }

      return result;
   }

   public static String decodeTextC(Object encoded, int k1, int k2, int k3) {
      if (ooOOoo0O.ooOOo00O() > 0) {
         return oOoOOO0O._0000O000000oo00OooOO((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   public static String decodeTextD(Object encoded, int k1, int k2, int k3) {
      if (DoubleHelper.state() >= 0) {
         return TextDecoder.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   /**
    * Returns null unless _0OoOo0() is positive, so the fallback in case 2 then hands null to
    * UserInfoHelper.getUser.
    */
   public static UserInfoDataModel getModel(Object listener) {
      UserInfoDataModel result;
      if (_0000O000000oo00oOoo._0OoOo0() > 0) {
         result = ((ActionListener)listener).model;
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Reached from onSecondaryAction; it forwards to showCopyDialog only when
    * DownloadTaskUtil.state() is zero or negative.
    */
   public static void handleAltDialogClick(Object activity, Object selectionDialog, Object dialog, Object view, int which) {
      if (DownloadTaskUtil.state() <= 0) {
         ActionListener.showCopyDialog((UserActivity)activity, (SelectionDialog)selectionDialog, (DialogHandle)dialog, (View)view, which);
      }

      if (_0000O000000ooOO0Oo0O._00o00oO0OO() <= 0) {
         Float decoded = Float.valueOf(oo0oo00o._0000O000000o0Oo0oO0o(""));
         System.out.println(decoded);
      }

   }

   /**
    * Reached from dispatchSave; it casts its arguments back to their real types and forwards to
    * showUserDialog when SaveActionGate.state() is not negative.
    */
   public static void handleSaveAction(Object user, Object activity, Object selectionDialog, Object dialog, Object view, int which) {
      if (SaveActionGate.state() >= 0) {
         ActionListener.showUserDialog((UserInfoDataModel)user, (UserActivity)activity, (SelectionDialog)selectionDialog, (DialogHandle)dialog, (View)view, which);
      }

   }

   public static String decodeTextE(Object encoded, int k1, int k2, int k3) {
      if (ViewGate.state() <= 0) {
         return ooOooo0o._0Oo00OOO_2((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   public static String decodeTextF(Object encoded, int k1, int k2, int k3) {
      if (LocationGate.state() <= 0) {
         return MenuTextDecoder.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   public static String decodeTextG(Object encoded, int k1, int k2, int k3) {
      if (RouteGate.state() >= 0) {
         return DialogDismisser.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   public static String decodeTextH(Object encoded, int k1, int k2, int k3) {
      if (EditTextGate.state() >= 0) {
         return AppTextDecoder.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   public static String decodeTextI(Object encoded, int k1, int k2, int k3) {
      if (o0000O0O._0000O000000oo00oOOOO() >= 0) {
         return _0oOo00o0._0000O000000ooO0O0Oo((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   /**
    * Reached from onPositiveClick; it forwards to dispatchCancel when UrlHelper.state() is zero or
    * negative.
    */
   public static void handleDialogClick(Object activity, Object dialogInterface, int which) {
      if (UrlHelper.state() <= 0) {
         ActionListener.dispatchCancel((UserActivity)activity, (DialogInterface)dialogInterface, which);
      }

   }

   public static String decodeTextJ(Object encoded, int k1, int k2, int k3) {
      if (ExtraGate.state() > 0) {
         return ProfileActions.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   public static String decodeTextK(Object encoded, int k1, int k2, int k3) {
      if (_0000O000000ooO0OO0Oo.oo0OoooO() > 0) {
         return WebAppModelDecoder.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   /**
    * Package-private, so the listener is created from within this package, which supplies both
    * flags, the activity and the model.
    */
   ActionListener(boolean flagA, UserActivity activity, boolean checked, UserInfoDataModel model) {
      this.flagA = flagA;
      this.activity = activity;
      this.checked = checked;
      this.model = model;
      if (oOoOOO0O.o0OOO0oO() <= 0) {
         Float value = Float.valueOf(NumberTextSource.text(""));
         System.out.println(value);
      }

   }

   public static String decodeTextL(Object encoded, int k1, int k2, int k3) {
      if (StateGate.state() >= 0) {
         return _0000O000000oo0oOo00.OO0Oo((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   /**
    * Typed entry point that hands its arguments to the Object-typed handleSaveAction, which
    * applies the check and casts them back.
    */
   public static void dispatchSave(UserInfoDataModel user, UserActivity activity, SelectionDialog selectionDialog, DialogHandle dialog, View view, int which) {
      ActionListener.handleSaveAction(user, activity, selectionDialog, dialog, view, which);
   }

   /**
    * Negative-button path: it ends in runConfirmTask.
    */
   public static void onNegativeClick(UserActivity activity, DialogInterface dialogInterface, int which) {
      ActionListener.onDialogClick(activity, dialogInterface, which);
   }

   /**
    * Positive-button path: it ends in dispatchCancel.
    */
   public static void onPositiveClick(UserActivity activity, DialogInterface dialogInterface, int which) {
      ActionListener.handleDialogClick(activity, dialogInterface, which);
      if (IpGate.state() <= 0) {
         Float decoded = Float.valueOf(DecimalTextSource.text(""));
         System.out.println(decoded);
      }

   }

   /**
    * Typed entry point for the copy dialog; it ends in showCopyDialog.
    */
   public static void onSecondaryAction(UserActivity activity, SelectionDialog selectionDialog, DialogHandle dialog, View view, int which) {
      ActionListener.handleAltDialogClick(activity, selectionDialog, dialog, view, which);
   }

   /**
    * With flag 0 it opens one of two screens depending on whether the user bean has a field value;
    * with any other flag it replaces the selection dialog with a message dialog.
    */
   private static final void showUserDialog(UserInfoDataModel user, UserActivity activity, SelectionDialog selectionDialog, DialogHandle dialog, View view, int flag) {
      if (flag == 0) {
         // UserBeanReader.readField gives null when the field is absent; that picks the
         // _0000O000000ooO0OO00O route instead of AccountScreens.
         if (UserBeanReader.readField(UserInfoHelper.getUser(user)) == null) {
            _0000O000000ooO0OO00O.o0OOo0Oo(activity);
         } else {
            AccountScreens.open(activity);
         }
      } else {
         // Dismisses the selection dialog before the message dialog is built, so the two never
         // show at once.
         DialogDismisser.dismiss(selectionDialog);
         // Creates an a_3 from the activity's context; title, message and button are set on it
         // before show.
         androidx.appcompat.app.a_2.a_3 builder = new androidx.appcompat.app.a_2.a_3(ActivityHelper.context(activity));
         WhatAnimeResult.setTitle(builder, 2131821602);
         // Derives the resource id by XOR, for example when toIntValue returns 0 the id stays
         // 0x7f0bbf0f.
         int stringId = 0x7f0bbf0f ^ toIntValue(WebAppViewHelper.key());
         // Fills format string 2131821107 with the same looked-up string in both argument slots.
         oo0OOo0o._0000O000000oo0O0o(builder, FormattedStrings.getString(activity, 2131821107, new Object[]{StringResourceHelper.getString(activity, stringId), StringResourceHelper.getString(activity, stringId)}));
         // The button listener gets only the activity, so whatever it does after the tap is tied
         // to that activity.
         ClickSourceHelper.setButton(builder, 2131821230, new UserDialogButtonListener(activity));
         EditTextReader.show(builder);
      }

   }

   /**
    * Starts a ConfirmTask for the activity through TextTransformer.launch on the ResourceFormatter
    * scope; the dialog and which arguments are not passed on.
    */
   private static final void runConfirmTask(UserActivity activity, DialogInterface dialogInterface, int which) {
      TextTransformer.launch(ResourceFormatter.scope(), null, null, new ConfirmTask(activity, null), 3, null);
   }

   /**
    * Same layout as showUserDialog, but flag 0 opens ProfileActions directly and the message
    * dialog's button uses CopyDialogButtonListener.
    */
   private static final void showCopyDialog(UserActivity activity, SelectionDialog selectionDialog, DialogHandle dialog, View view, int flag) {
      if (flag == 0) {
         ProfileActions.open(activity);
      } else {
         DialogDismisser.dismiss(selectionDialog);
         androidx.appcompat.app.a_2.a_3 builder = new androidx.appcompat.app.a_2.a_3(ActivityHelper.context(activity));
         WhatAnimeResult.setTitle(builder, 2131821602);
         // XOR id as in showUserDialog; with a mask of 0 it stays 0x7f0bbe38.
         int stringId = 0x7f0bbe38 ^ toIntValue(ListItemHelper.key());
         oo0OOo0o._0000O000000oo0O0o(builder, FormattedStrings.getString(activity, 2131821107, new Object[]{StringResourceHelper.getString(activity, stringId), StringResourceHelper.getString(activity, stringId)}));
         ClickSourceHelper.setButton(builder, 2131821230, new CopyDialogButtonListener(activity));
         EditTextReader.show(builder);
      }

   }

   /**
    * Starts a CancelTask through the same launch call and scope as runConfirmTask.
    */
   private static final void dispatchCancel(UserActivity activity, DialogInterface dialogInterface, int which) {
      TextTransformer.launch(ResourceFormatter.scope(), null, null, new CancelTask(activity, null), 3, null);
   }

   public static String decodeTextM(Object encoded, int k1, int k2, int k3) {
      if (WebAppViewHelper.state() < 0) {
         return WatcherDecoder.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   public static String decodeTextN(Object encoded, int k1, int k2, int k3) {
      if (IdentityStore.state() >= 0) {
         return TextWatcherHelper.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   /**
    * Gives false instead of the field when CheckGate.state() is negative, so case 1 then calls
    * LocationActions.start.
    */
   public static boolean isChecked(Object listener) {
      return CheckGate.state() >= 0 ? ((ActionListener)listener).checked : false;
   }

   public static String decodeTextO(Object encoded, int k1, int k2, int k3) {
      if (ToggleGate.state() < 0) {
         return CouponDecoder.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   /**
    * Returns null when HidePicGate.state() is positive, and the decodeText methods would then
    * receive that null.
    */
   public static short[] getEncodedArray() {
      if (HidePicGate.state() <= 0) {
         return emptyShorts;
      }
      return null;
   }

   public static String decodeTextP(Object encoded, int k1, int k2, int k3) {
      if (ListItemHelper.state() >= 0) {
         return ResultDecoder.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   public static String decodeTextQ(Object encoded, int k1, int k2, int k3) {
      if (DebugFlagHolder.flag() < 0) {
         return DebugGate.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   public static String decodeTextR(Object encoded, int k1, int k2, int k3) {
      if (WidgetGate.state() > 0) {
         return DecodeHelper.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   public static String decodeTextS(Object encoded, int k1, int k2, int k3) {
      if (FlagStateHelper.state() <= 0) {
         return IntegerHelper.decode((short[])encoded, k1, k2, k3);
      }
      return null;
   }

   /**
    * Always returns false.
    */
   @Override
   public boolean onViewAction(View view, int index, String id) {
      return false;
   }

   /**
    * Each index opens at most one screen or dialog and then breaks; fieldText starts as null
    * because only one case runs per call.
    */
   @Override
   public void onViewSelected(View view, int index, String id) {
      String fieldText = null;
      UserActivity activity;
      String title;
      String text;
      switch(index) {
      // Case 0: without flagA it opens ScreenLauncher; with it, it shows a title from a resource
      // and text from decodeTextQ through oOo00ooo.
      case 0:
         if (!isFlagA(this)) {
            ScreenLauncher.open(getActivity(this));
         } else {
            activity = getActivity(this);
            // Title resource id is 0x7f0bbe88 XOR a mask, unchanged when the mask is 0.
            title = StringResourceHelper.getString(ActivityHelper.context(activity), 0x7f0bbe88 ^ toIntValue(_0000O000000o0O00oo0Oo._0000O000000ooO000Ooo()));
            short[] encoded = getEncodedArray();
            int key = toIntValue(_000O00O00oO.oO0O0OO0());
            // Each of the three keys is a constant XOR a looked-up mask; with all masks 0 they are
            // 0x1aae7e, 0xdc37 and 0x1ac56a.
            text = decodeTextQ(encoded, 0x1aae7e ^ toIntValue(ThemeKeys.key()), 0xdc37 ^ toIntValue(o0000O0O.o000o0Oo()), key ^ 0x1ac56a);
            oOo00ooo._0000O000000o0O0o0(activity, title, text);
         }
         break;
      // Case 1: without checked it starts the location action; with it, both title and text are
      // decoded, by decodeTextR and decodeTextS.
      case 1:
         if (!isChecked(this)) {
            LocationActions.start(getActivity(this));
         } else {
            activity = getActivity(this);
            short[] encoded = getEncodedArray();
            int key = toIntValue(ToggleGate.key());
            title = decodeTextR(encoded, 0x1abe6a ^ toIntValue(AccountKeySource.key()), 0xdc80 ^ toIntValue(KeyHolder.key()), key ^ 0x1aafe9);
            short[] encoded1 = getEncodedArray();
            int key1 = toIntValue(_000O00O00oO.OooOoo());
            text = decodeTextS(encoded1, 0x1abaca ^ toIntValue(SystemInfoHelper.key()), 0x1aba97 ^ toIntValue(TextFieldReader.key()), key1 ^ 0x1aa18d);
            oOo00ooo._0000O000000o0O0o0(activity, title, text);
         }
         break;
      // Case 2: shows a selection dialog only when the current user from UserModelStore has both a
      // non-null oO00o0oO value and a readable field; any other result falls through to the screen
      // choice at the end of the case.
      case 2: {
         UserInfoDataModel user = UserModelStore.getModel(getActivity(this));
         String beanText;
         UserInfoDataModel.UserBean bean;
         if (user != null && (bean = UserInfoHelper.getUser(user)) != null) {
            beanText = _0000O000000o0O00oo0Oo.oO00o0oO(bean);
         } else {
            beanText = null;
         }
         if (beanText != null) {
            UserInfoDataModel user1 = UserModelStore.getModel(getActivity(this));
            if (user1 != null) {
               UserInfoDataModel.UserBean bean1 = UserInfoHelper.getUser(user1);
               if (bean1 != null) {
                  fieldText = UserBeanReader.readField(bean1);
               }
            }
            if (fieldText != null) {
               SelectionDialog selectionDialog = new SelectionDialog(ActivityHelper.context(getActivity(this)));
               UserActivity activity1 = getActivity(this);
               UserInfoDataModel user2 = getModel(this);
               DialogTitles.setTitle(selectionDialog, 2131821236);
               // The list has two entries, one from an XOR-derived id and one from fixed resource
               // 2131821749.
               BindingModelHelper.setItems(selectionDialog, oO0oooO0._0000O000000ooO0OOOOo(new String[]{StringResourceHelper.getString(activity1, 0x7f0bb731 ^ toIntValue(oO0o0O0o._0OO0o00())), StringResourceHelper.getString(activity1, 2131821749)}));
               // The item listener gets the model captured at construction, not the one read from
               // UserModelStore, along with the activity and this dialog.
               Object listener = new UserDialogItemListener(user2, activity1, selectionDialog);
               LogHelper.setListener(selectionDialog, listener);
               // Styles the dialog unwrapped from the SelectionDialog before it is shown.
               DialogStyler.apply(AppConfigHelper.unwrap(selectionDialog));
               IdentityStore.show(selectionDialog);
               // Breaks so the fallback below does not also open a screen.
               break;
            }
         }
         // Fallback reads the field from this listener's own model; a null field opens the
         // _0000O000000ooO0OO00O route and a non-null one opens AccountScreens.
         if (UserBeanReader.readField(UserInfoHelper.getUser(getModel(this))) == null) {
            _0000O000000ooO0OO00O.o0OOo0Oo(getActivity(this));
         } else {
            AccountScreens.open(getActivity(this));
         }
         break;
      }
      // Case 3: passes the activity to _0000O000000o0O00oOO with no checks.
      case 3:
         _0o0Ooo0OO._0000O000000o0O00oOO(getActivity(this));
         break;
      // Case 4: same checks as case 2, but its listener takes no model and each failed check opens
      // ProfileActions.
      case 4: {
         UserInfoDataModel user = UserModelStore.getModel(getActivity(this));
         String beanText;
         UserInfoDataModel.UserBean bean;
         if (user != null && (bean = UserInfoHelper.getUser(user)) != null) {
            beanText = _0000O000000o0O00oo0Oo.oO00o0oO(bean);
         } else {
            beanText = null;
         }
         if (beanText != null) {
            UserInfoDataModel user1 = UserModelStore.getModel(getActivity(this));
            if (user1 != null) {
               UserInfoDataModel.UserBean bean1 = UserInfoHelper.getUser(user1);
               if (bean1 != null) {
                  fieldText = UserBeanReader.readField(bean1);
               }
            }
            if (fieldText != null) {
               SelectionDialog selectionDialog = new SelectionDialog(ActivityHelper.context(getActivity(this)));
               UserActivity activity1 = getActivity(this);
               DialogTitles.setTitle(selectionDialog, 2131821236);
               // First entry's id is 0x7f0bcae8 XOR a mask, so it stays 0x7f0bcae8 when the mask
               // is 0.
               BindingModelHelper.setItems(selectionDialog, oO0oooO0._0000O000000ooO0OOOOo(new String[]{StringResourceHelper.getString(activity1, 0x7f0bcae8 ^ toIntValue(WebToAppKeys.key())), StringResourceHelper.getString(activity1, 2131821749)}));
               Object listener = new CopyDialogItemListener(activity1, selectionDialog);
               LogHelper.setListener(selectionDialog, listener);
               DialogStyler.apply(AppConfigHelper.unwrap(selectionDialog));
               IdentityStore.show(selectionDialog);
            } else {
               // Reached when the bean passed but its field read gave null.
               ProfileActions.open(getActivity(this));
            }
         } else {
            // Reached when there is no current user, no bean, or a null oO00o0oO value.
            ProfileActions.open(getActivity(this));
         }
         break;
      }
      // Indices outside 0 to 4 do nothing.
      default:
      }

      if (FinalGate.state() >= 0) {
         float parsed = Float.parseFloat(EditTextReader.text(""));
         System.out.println(parsed);
      }
   }
}
