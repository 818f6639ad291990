/*
 * Rebuilds a crop result from a parcel when the kind is 16; any other kind cannot create a result.
 */
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.crop.async.CropResultParcel;

/**
 * Parcel creator picked by kind. Kind 16 rebuilds a CropResultParcel, reading its fields in the
 * order its writeToParcel writes them.
 */
@SuppressWarnings("rawtypes")
public final class CropResultCreator implements Parcelable.Creator {
    public final int kind;

    public CropResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Any other kind has no layout to read, so it fails at once instead of reading the parcel
        // wrongly.
        if (kind != 16) {
            throw new IllegalStateException("No parcel creator of kind " + kind);
        }
        // Nested parcelables are created through the loader of the result class.
        ClassLoader loader = CropResultParcel.class.getClassLoader();
        Uri original = source.readParcelable(loader);
        Uri result = source.readParcelable(loader);
        // The error arrives serialized and may be null; each read must follow the order that
        // writeToParcel writes in, or every later field gets the wrong bytes.
        Exception error = (Exception) source.readSerializable();
        float[] cropPoints = source.createFloatArray();
        Rect cropRect = source.readParcelable(loader);
        Rect wholeImageRect = source.readParcelable(loader);
        int rotation = source.readInt();
        int sampleSize = source.readInt();
        return new CropResultParcel(original, result, error, cropPoints, cropRect, wholeImageRect, rotation, sampleSize);
    }

    @Override
    public Object[] newArray(int size) {
        // Other kinds get a plain Object array, since they have no element type.
        return kind == 16 ? new CropResultParcel[size] : new Object[size];
    }
}
