/*
 * Applies one preset aspect ratio to the crop view when clicked. It then records presetName as the
 * activity's selectedRatio and refreshes the crop info.
 */
package app.imagecrop;

import android.view.View;

import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity;

public final class PresetRatioClickListener implements View.OnClickListener {
   public final WoodboxCropActivity activity;
   public final int ratioX;
   public final int ratioY;
   public final String presetName;

   public PresetRatioClickListener(WoodboxCropActivity activity, int i, int i1, String s) {
      this.activity = activity;
      this.ratioX = i;
      this.ratioY = i1;
      this.presetName = s;
   }

   @Override
   public final void onClick(View view) {
      int resultNone = WoodboxCropActivity.RESULT_NONE;
      WoodboxCropActivity cropActivity = this.activity;
      // No image rect means no image to crop yet; the click does nothing and selectedRatio keeps
      // its old value.
      if (cropActivity.getCropImageView().getWholeImageRect() != null) {
         int xRatio = this.ratioX;
         // 0: free ratio, negative: the image's own ratio
         if (xRatio == 0) {
            cropActivity.getCropImageView().setFixedAspectRatio(false);
         } else if (xRatio < 0) {
            // An unknown original size (either side 0 or less) returns early, leaving the ratio
            // and selectedRatio unchanged.
            if (cropActivity.originalX <= 0 || cropActivity.originalY <= 0) {
               return;
            }

            cropActivity.getCropImageView().setAspectRatio(cropActivity.originalX, cropActivity.originalY);
         } else {
            // For example, ratioX 16 and ratioY 9 fix a 16:9 window. ratioY is read only in this
            // branch.
            cropActivity.getCropImageView().setAspectRatio(xRatio, this.ratioY);
         }

         cropActivity.selectedRatio = this.presetName;
         cropActivity.updateCropInfo();
      }
   }
}
