package app.util4;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.Belnofen.WoodenLetter.util.FileHelper;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import cropping.CropRequest;

import java.io.File;

/**
 * Picking images with the app's picker, taking photos with the camera app and cropping images
 * with the crop screen. Results arrive in the activity's onActivityResult.
 */
public final class ImagePickerUtil {
    /** The request code of {@link #pickImageDefault}. */
    public static final int DEFAULT_PICK_REQUEST = 21;

    private ImagePickerUtil() {
    }

    /** Opens the picker for up to [maxSelectable] items. */
    public static void pickImageSimple(Activity activity, int requestCode, int maxSelectable) {
        WoodUtils.INSTANCE.startMatisse(activity, requestCode, maxSelectable, null);
    }

    /** Opens the picker for one item. */
    public static void pickImageWithRequest(Activity activity, int requestCode) {
        pickImageSimple(activity, requestCode, 1);
    }

    public static void pickImageDefault(Activity activity) {
        pickImageWithRequest(activity, DEFAULT_PICK_REQUEST);
    }

    /** The first file of a picker result. */
    public static File getPickedFile(Intent data) {
        return WoodUtils.INSTANCE.getMatisseResultFile(data);
    }

    public static File resolvePickedFile(Activity activity, Intent data) {
        return getPickedFile(data);
    }

    /** Asks the camera app for a photo written to [file]. */
    public static void captureImage(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.getFileUri(activity, file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the crop screen for the image; its result has CropImage's request code. */
    public static void cropImage(Activity activity, File file) {
        CropRequest request = WoodUtils.createCropRequest(activity, Uri.fromFile(file));
        activity.startActivityForResult(WoodUtils.createCropIntent(activity, request), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /** Opens the crop screen with the crop frame fixed to this aspect ratio. */
    public static void cropImageWithAspect(Activity activity, File file, int aspectX, int aspectY) {
        CropRequest request = WoodUtils.createCropRequest(activity, Uri.fromFile(file)).setAspectRatio(aspectX, aspectY);
        activity.startActivityForResult(WoodUtils.createCropIntent(activity, request), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
}
