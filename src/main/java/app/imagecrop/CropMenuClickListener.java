/*
 * Handles one crop menu button, with mode fixed at construction. Mode 0 resets the crop rectangle,
 * mode 1 rotates the image by 90 degrees, and any other value opens a mirror dialog. In that
 * dialog, a horizontal or vertical flip is chosen and handed to an OptionClickListener of kind 5
 * together with the crop view. The reset and rotate branches refresh the activity's crop info
 * right away.
 */
package app.imagecrop;

import android.view.View;

import app.finance.OptionClickListener;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropOverlayView;

import dialog.AlertDialogBuilder;

public final class CropMenuClickListener implements View.OnClickListener {
   public final WoodboxCropActivity activity;
   public final CropImageView cropView;
   public final int mode;

   public CropMenuClickListener(WoodboxCropActivity activity, CropImageView view, int i) {
      this.mode = i;
      this.activity = activity;
      this.cropView = view;
   }

   @Override
   public final void onClick(View view) {
      int action = this.mode;
      CropImageView cropImageView = this.cropView;
      WoodboxCropActivity cropActivity = this.activity;
      switch (action) {
         case 0:
            // Resets zoom, offset and crop window
            int resultNone = WoodboxCropActivity.RESULT_NONE;
            cropImageView.resetCropRect();
            cropActivity.updateCropInfo();
            break;
         case 1:
            int rightAngle = WoodboxCropActivity.RESULT_NONE;
            cropActivity.getClass();
            // Adds 90 degrees to the current rotation, so repeated clicks step through 90, 180,
            // 270 and back around.
            cropImageView.rotateImage(90);
            cropActivity.updateCropInfo();
            break;
         // Every mode other than 0 and 1 lands here.
         default:
            int resultNone1 = WoodboxCropActivity.RESULT_NONE;
            AlertDialogBuilder builder = new AlertDialogBuilder(cropActivity, 0);
            builder.setTitle(R.string.woodbox_crop_mirror);
            // The order of the two labels sets the positions passed to the OptionClickListener, so
            // swapping them swaps the flips.
            builder.setItems(
               new String[]{cropActivity.getString(R.string.crop_image_menu_flip_horizontally), cropActivity.getString(R.string.crop_image_menu_flip_vertically)},
               new OptionClickListener(cropActivity, 5, cropImageView)
            );
            builder.show();
      }
   }
}
