package app.imagecrop;

import android.content.DialogInterface;

import app.dispatch.DialogCallback;

import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity;

/**
 * Once the dialog is shown, tints its positive (-1, DialogInterface.BUTTON_POSITIVE) and negative
 * (-2, BUTTON_NEGATIVE) buttons with the crop activity's accentColor.
 */
public final class ShowTextColorListener implements DialogInterface.OnShowListener {
   public final WoodboxCropActivity activity;
   public final DialogCallback dialog;

   public ShowTextColorListener(WoodboxCropActivity activity, DialogCallback dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface di) {
      int resultNone = WoodboxCropActivity.RESULT_NONE;
      WoodboxCropActivity cropActivity = this.activity;
      cropActivity.getClass();
      DialogCallback dialogCallback = this.dialog;
      // Runs in onShow because the buttons are read from the shown dialog.
      dialogCallback.getButton(-1).setTextColor(cropActivity.accentColor);
      dialogCallback.getButton(-2).setTextColor(cropActivity.accentColor);
   }
}
