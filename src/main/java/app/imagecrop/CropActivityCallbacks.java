package app.imagecrop;

import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity;

import app.crop.async.ActionHolder;
import app.crop.async.CityTier;

/**
 * Holds the crop activity for the CityTier and ActionHolder callbacks.
 */
public final class CropActivityCallbacks implements CityTier, ActionHolder {
   public final WoodboxCropActivity activity;

   public CropActivityCallbacks(WoodboxCropActivity activity) {
      this.activity = activity;
   }
}
