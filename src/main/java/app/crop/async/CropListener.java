package app.crop.async;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Told when a crop view has loaded its image: the crop view's listener of a finished image load,
 * which the crop screen registers on its view.
 */
public interface CropListener extends CropImageView.OnSetImageUriCompleteListener {
}
