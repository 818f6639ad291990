package async;

import com.theartofdev.edmodo.cropper.CropImageView;

/** Marks the screen that receives a finished crop: the crop view's listener of a finished crop. */
public interface ImageCompleteListener extends CropImageView.OnCropImageCompleteListener {
}
