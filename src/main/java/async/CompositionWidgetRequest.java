/*
 * The crop options travel as a Parcelable. Each field starts with a usable default. writeToParcel
 * and the private Parcel constructor must handle the fields in the same order and with the same
 * widths, and CREATOR lets Android rebuild the object through that constructor. validate() is
 * separate from parceling and must be called explicitly.
 */
package async;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * The options of one crop: what the crop screen (WoodboxCropActivity) offers and how it saves the
 * result. The caller fills them (WoodUtils.createCropRequest) and passes them in the launch intent.
 */
public final class CompositionWidgetRequest implements Parcelable {
    /**
     * Both titles are written through TextUtils, which keeps the spans of styled text.
     */
    public CharSequence title;
    public CharSequence cropMenuTitle;
    public int cropMenuIconRes;
    public int tintColor;
    public boolean canRotate = true;
    public boolean showRotateLeft;
    public boolean canFlip = true;
    /**
     * validate accepts 0 to 360 inclusive.
     */
    public int rotationDegrees = 90;
    public boolean cropImmediately;
    /**
     * Defaults to Uri.EMPTY rather than null.
     */
    public Uri outputUri = Uri.EMPTY;
    public Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
    /**
     * validate accepts 0 to 100; for example, 101 is rejected.
     */
    public int outputQuality = 90;
    public int reqWidth;
    public int reqHeight;
    public boolean fixedAspect;
    /**
     * The aspect values default to 1:1. validate requires both to be above 0 even when fixedAspect
     * is false.
     */
    public int aspectX = 1;
    public int aspectY = 1;
    public boolean autoZoomEnabled = true;
    public boolean multiTouchEnabled;
    public int borderCornerLength = 14;
    /**
     * Alpha 170 of 255 makes this white about two-thirds opaque.
     */
    public int borderLineColor = Color.argb(170, 255, 255, 255);
    public int borderCornerColor = Color.WHITE;
    public int guidelinesColor = Color.argb(170, 255, 255, 255);

    public CompositionWidgetRequest() {
    }

    private CompositionWidgetRequest(Parcel in) {
        // The read order must match writeToParcel exactly. A field added or moved on only one side
        // shifts every later read, so values land in the wrong fields or valueOf fails.
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        cropMenuTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        cropMenuIconRes = in.readInt();
        tintColor = in.readInt();
        // Each boolean is one byte, and any nonzero byte reads as true.
        canRotate = in.readByte() != 0;
        showRotateLeft = in.readByte() != 0;
        canFlip = in.readByte() != 0;
        rotationDegrees = in.readInt();
        cropImmediately = in.readByte() != 0;
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        // The format travels by enum name. valueOf throws for a name it does not know.
        outputFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputQuality = in.readInt();
        reqWidth = in.readInt();
        reqHeight = in.readInt();
        fixedAspect = in.readByte() != 0;
        aspectX = in.readInt();
        aspectY = in.readInt();
        autoZoomEnabled = in.readByte() != 0;
        multiTouchEnabled = in.readByte() != 0;
        borderCornerLength = in.readInt();
        borderLineColor = in.readInt();
        borderCornerColor = in.readInt();
        guidelinesColor = in.readInt();
    }

    /** Throws IllegalArgumentException for a value that no crop can use. */
    public void validate() {
        // The checks run in order and the first failure throws, so a request with several bad
        // values reports only the first one.
        if (borderCornerLength < 0) {
            throw new IllegalArgumentException("Cannot set corner length to a value lower than 0.");
        }
        if (outputQuality < 0 || outputQuality > 100) {
            throw new IllegalArgumentException("Cannot set output quality outside 0..100.");
        }
        if (reqWidth < 0 || reqHeight < 0) {
            throw new IllegalArgumentException("Cannot set a requested size lower than 0.");
        }
        // Zero is rejected here, unlike the other sizes, so a ratio such as 0:1 fails.
        if (aspectX <= 0 || aspectY <= 0) {
            throw new IllegalArgumentException("Cannot set an aspect ratio value lower than or equal to 0.");
        }
        if (rotationDegrees < 0 || rotationDegrees > 360) {
            throw new IllegalArgumentException("Cannot set rotation degrees outside 0..360.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(title, dest, flags);
        TextUtils.writeToParcel(cropMenuTitle, dest, flags);
        dest.writeInt(cropMenuIconRes);
        dest.writeInt(tintColor);
        dest.writeByte((byte) (canRotate ? 1 : 0));
        dest.writeByte((byte) (showRotateLeft ? 1 : 0));
        dest.writeByte((byte) (canFlip ? 1 : 0));
        dest.writeInt(rotationDegrees);
        dest.writeByte((byte) (cropImmediately ? 1 : 0));
        dest.writeParcelable(outputUri, flags);
        // name() is written rather than the ordinal, so the value does not depend on the enum's
        // declaration order.
        dest.writeString(outputFormat.name());
        dest.writeInt(outputQuality);
        dest.writeInt(reqWidth);
        dest.writeInt(reqHeight);
        dest.writeByte((byte) (fixedAspect ? 1 : 0));
        dest.writeInt(aspectX);
        dest.writeInt(aspectY);
        dest.writeByte((byte) (autoZoomEnabled ? 1 : 0));
        dest.writeByte((byte) (multiTouchEnabled ? 1 : 0));
        dest.writeInt(borderCornerLength);
        dest.writeInt(borderLineColor);
        dest.writeInt(borderCornerColor);
        dest.writeInt(guidelinesColor);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcel looks up this public static field named CREATOR to rebuild the object.
     */
    public static final Creator<CompositionWidgetRequest> CREATOR = new Creator<CompositionWidgetRequest>() {
        @Override
        public CompositionWidgetRequest createFromParcel(Parcel in) {
            return new CompositionWidgetRequest(in);
        }

        @Override
        public CompositionWidgetRequest[] newArray(int size) {
            // Gives typed arrays for Parcel's array reads; their slots start null.
            return new CompositionWidgetRequest[size];
        }
    };
}
