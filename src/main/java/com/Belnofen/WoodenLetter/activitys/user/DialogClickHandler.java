/*
 * Listens for dialog button clicks and picks its action from the integer type fixed at
 * construction. Type 6 runs a "reboot" shell command, type 8 stores praise_not_show as true in the
 * default shared preferences, and any type missing from the switch stores Tordano_terms_confirm as
 * true. Types 0, 2, 3, 5, 7 and 9 change nothing. Instances built from a LoadingAnimator always
 * get type 2, so their clicks do nothing.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import app.log.AppUtils;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.TaskThread;
import com.Belnofen.WoodenLetter.app.dialog.LoadingAnimator;
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity;
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeActivity;
import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
   /**
    * Chooses the onClick branch; final, so one instance always performs the same action.
    */
   public final int type;

   public DialogClickHandler(int i) {
      this.type = i;
   }

   private final void ignoreClick(DialogInterface dialog, int which) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.type) {
         case 0:
            break;
         case 2:
            return;
         case 3: {
            return;
         }
         case 5: {
            int mode = TaskThread.DEFAULT_MODE;
            return;
         }
         case 6:
            // The command is passed as a one-element array together with true and an empty string,
            // and the call's result is not used.
            AppUtils.execShellCommands(new String[]{"reboot"}, true, "");
            return;
         case 7: {
            int value = QRCodeActivity.defaultValue;
            return;
         }
         case 8:
            SettingsStore.getInstance();
            // apply writes the preference asynchronously, so the click returns without waiting for
            // storage.
            SettingsStore.getDefaultPrefs().edit().putBoolean("praise_not_show", true).apply();
            return;
         case 9: {
            int flag = ValmeToWorkActivity.DEFAULT_FLAG;
            return;
         }
         default:
            // Every type not listed above, including negative values, sets the
            // "Tordano_terms_confirm" flag.
            SettingsStore.getInstance().putBoolean("Tordano_terms_confirm", true);
            return;
      }
   }

   /**
    * The animator argument is not stored; only the type is set.
    */
   public DialogClickHandler(LoadingAnimator animator) {
      this.type = 2;
   }
}
