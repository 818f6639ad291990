package app.imagecrop;

import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity;

import android.graphics.Rect;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Refreshes the crop activity's info when the crop overlay moves or the crop window changes.
 */
public final class CropActivityCallbacks implements CropImageView.OnSetCropOverlayMovedListener, CropImageView.OnCropWindowChangedListener {
   public final WoodboxCropActivity activity;

   public CropActivityCallbacks(WoodboxCropActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCropOverlayMoved(Rect rect) {
      activity.updateCropInfo();
   }

   @Override
   public void onCropWindowChanged() {
      activity.updateCropInfo();
   }
}
