// Stand-in for the android-image-cropper library's CropImage (com.theartofdev.edmodo.cropper, not
// served here): the request and result codes of a crop screen and the result it sends back.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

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

    /** A crop result that travels in an intent. */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {
        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()),
                        in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable(),
                        in.createFloatArray(), in.readParcelable(Rect.class.getClassLoader()),
                        in.readParcelable(Rect.class.getClassLoader()), in.readInt(), in.readInt());
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };

        public ActivityResult(Uri originalUri, Uri uri, Exception error, float[] cropPoints, Rect cropRect,
                              Rect wholeImageRect, int rotation, int sampleSize) {
            super(originalUri, null, uri, error, cropPoints, cropRect, wholeImageRect, rotation, sampleSize);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(getOriginalUri(), flags);
            dest.writeParcelable(getUri(), flags);
            dest.writeSerializable(getError());
            dest.writeFloatArray(getCropPoints());
            dest.writeParcelable(getCropRect(), flags);
            dest.writeParcelable(getWholeImageRect(), flags);
            dest.writeInt(getRotation());
            dest.writeInt(getSampleSize());
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
