/*
 * Passes user moves of the zoom slider to the crop view as a zoom factor and then refreshes the
 * crop activity's info.
 */
package app.imagecrop;

import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity;
import com.google.android.material.slider.Slider;
import com.theartofdev.edmodo.cropper.CropImageView;


public final class ZoomSliderListener implements Slider.OnChangeListener {
   public final WoodboxCropActivity activity;
   public final CropImageView cropView;

   public ZoomSliderListener(WoodboxCropActivity activity, CropImageView view) {
      this.activity = activity;
      this.cropView = view;
   }

   @Override
   public final void onValueChange(Slider slider, float f, boolean z) {
      // Only user changes act; values set from code do nothing.
      if (z) {
         WoodboxCropActivity cropActivity = this.activity;
         // While the activity reports updatingInfo, user moves are ignored and the zoom stays as
         // it is.
         if (!cropActivity.updatingInfo) {
            this.cropView.setZoom(f);
            cropActivity.updateCropInfo();
         }
      } else {
         int resultNone = WoodboxCropActivity.RESULT_NONE;
      }
   }
}
