/*
 * When the dialog is cancelled, puts the crop view back to the rotation given at construction and
 * refreshes the crop activity's info.
 */
package app.imagecrop;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CancelRotationListener implements DialogInterface.OnCancelListener {
   public final WoodboxCropActivity activity;
   public final CropImageView cropView;
   public final int degrees;

   public CancelRotationListener(WoodboxCropActivity activity, CropImageView view, int i) {
      this.activity = activity;
      this.cropView = view;
      this.degrees = i;
   }

   @Override
   public final void onCancel(DialogInterface di) {
      int resultNone = WoodboxCropActivity.RESULT_NONE;
      WoodboxCropActivity cropActivity = this.activity;
      cropActivity.getClass();
      this.cropView.setRotatedDegrees(this.degrees);
      // The refresh runs after the rotation is set, so the info it shows reflects the restored
      // angle.
      cropActivity.updateCropInfo();
   }
}
