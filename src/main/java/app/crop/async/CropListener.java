package app.crop.async;

/**
 * Told when a crop view has loaded its image; BitmapCropTask hands the load result to the
 * screen that registered as this listener.
 */
public interface CropListener {
}
