// Stand-in for the android-image-cropper library's CropImage (com.theartofdev.edmodo.cropper, not
// served here): the request and result codes of a crop screen and the result it sends back (the
// app's parcelable CropResultParcel is that result).
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    /** The result a crop screen put into its result intent, or null. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
    }

    /** A crop result as a crop screen sends it back in its result intent. */
    public static class ActivityResult extends CropImageView.CropResult {
        public ActivityResult(Uri originalUri, Uri uri, Exception error, float[] cropPoints, Rect cropRect,
                              Rect wholeImageRect, int rotation, int sampleSize) {
            super(originalUri, null, uri, error, cropPoints, cropRect, wholeImageRect, rotation, sampleSize);
        }
    }
}
