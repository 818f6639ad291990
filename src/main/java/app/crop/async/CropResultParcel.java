/*
 * Crop outcome as a Parcelable. It forwards all eight values to the library's
 * CropImage.ActivityResult and also keeps them in its own final fields, which writeToParcel
 * serializes.
 */
package app.crop.async;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.CropResultCreator;

import com.theartofdev.edmodo.cropper.CropImage;

public final class CropResultParcel extends CropImage.ActivityResult implements Parcelable {
    /**
     * Rebuilds instances from a Parcel; its reads must follow writeToParcel's order exactly, or
     * the fields come back shifted.
     */
    public static final Creator<CropResultParcel> CREATOR = new CropResultCreator(16);

    public final Uri originalUri;

    public final Uri resultUri;

    public final Exception error;

    public final float[] cropPoints;

    public final Rect cropRect;
    public final Rect wholeImageRect;

    public final int rotation;

    public final int sampleSize;

    public CropResultParcel(
            Uri original,
            Uri result,
            Exception error,
            float[] cropPoints,
            Rect cropRect,
            Rect wholeImageRect,
            int rotation,
            int sampleSize) {
        super(original, result, error, cropPoints, cropRect, wholeImageRect, rotation, sampleSize);
        this.originalUri = original;
        this.resultUri = result;
        this.error = error;
        this.cropPoints = cropPoints;
        this.cropRect = cropRect;
        this.wholeImageRect = wholeImageRect;
        this.rotation = rotation;
        this.sampleSize = sampleSize;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(originalUri, flags);
        dest.writeParcelable(resultUri, flags);
        // Uses writeSerializable, so the exception and everything it refers to must be
        // serializable, or writing fails.
        dest.writeSerializable(error);
        dest.writeFloatArray(cropPoints);
        dest.writeParcelable(cropRect, flags);
        dest.writeParcelable(wholeImageRect, flags);
        // Write order is fixed: two Uris, the error, the points, two Rects, then rotation and
        // sample size.
        dest.writeInt(rotation);
        dest.writeInt(sampleSize);
    }
}
