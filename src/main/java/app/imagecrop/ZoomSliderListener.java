package app.imagecrop;

import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity;
import com.google.android.material.slider.Slider;
import com.theartofdev.edmodo.cropper.CropImageView;

import controls.CountCallback;
import controls.FragmentOperationController;

/**
 * Applies slider moves to the crop view's zoom and then refreshes the crop info.
 */
public final class ZoomSliderListener implements CountCallback {
   public final WoodboxCropActivity activity;
   public final CropImageView cropView;

   public ZoomSliderListener(WoodboxCropActivity activity, CropImageView view) {
      this.activity = activity;
      this.cropView = view;
   }

   @Override
   public final void onSliderChanged(FragmentOperationController controller, float f, boolean z) {
      Slider slider = (Slider)controller;
      // Only user moves change the zoom; programmatic changes are ignored.
      if (z) {
         WoodboxCropActivity cropActivity = this.activity;
         // Skipped while updatingInfo is set, so no zoom is applied during an info refresh.
         if (!cropActivity.updatingInfo) {
            this.cropView.setZoom(f);
            cropActivity.updateCropInfo();
         }
      } else {
         int resultNone = WoodboxCropActivity.RESULT_NONE;
      }
   }
}
