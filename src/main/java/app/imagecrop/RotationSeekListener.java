/*
 * Turns the crop view by a seek-bar offset around a fixed base rotation. The offset is shown in a
 * label on every progress change, while rotation and info refresh happen only for user drags.
 */
package app.imagecrop;

import android.widget.SeekBar;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class RotationSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final WoodboxCropActivity activity;
   public final TextView angleLabel;
   public final CropImageView cropView;
   public final int baseRotation;

   public RotationSeekListener(WoodboxCropActivity activity, TextView view, CropImageView view1, int i) {
      this.activity = activity;
      this.angleLabel = view;
      this.cropView = view1;
      this.baseRotation = i;
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      // The progress is shown as an angle offset of progress - 45 degrees
      Object[] args = new Object[]{progress - 45};
      WoodboxCropActivity cropActivity = this.activity;
      String label = cropActivity.getString(R.string.woodbox_crop_angle_value, args);
      this.angleLabel.setText(label);
      // Progress set from code only updates the label and leaves the image alone.
      if (fromUser) {
         // Adding 315 is the same as subtracting 45 modulo 360, but it keeps the sum non-negative.
         // For example, with base 90, progress 45 gives 90, progress 0 gives 45, and progress 90
         // gives 135.
         int rotation = (this.baseRotation + progress + 315) % 360;
         this.cropView.setRotatedDegrees(rotation);
         int resultNone = WoodboxCropActivity.RESULT_NONE;
         cropActivity.updateCropInfo();
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
   }
}
