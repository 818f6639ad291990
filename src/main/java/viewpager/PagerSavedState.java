/*
 * Saved state for a pager view that adds the current item, a pending item and a nested Parcelable
 * to the base view state. writeToParcel and the class-loader constructor must read and write these
 * in the same order.
 */
package viewpager;

import app.listeners.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class PagerSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR;
    public int currentItem;
    public int pendingItem;
    public Parcelable recyclerState;

    static {
        // The creator comes from a shared SavedStateCreator selected by the code 5.
        CREATOR = new SavedStateCreator(5);
    }

    /**
     * Reads only the base state, so currentItem and pendingItem stay 0 and recyclerState stays
     * null.
     */
    public PagerSavedState(final Parcel parcel) {
        super(parcel);
    }

    public PagerSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        // The read order (currentItem, pendingItem, recyclerState) must match writeToParcel
        // exactly, or the values are read into the wrong fields.
        this.currentItem = parcel.readInt();
        this.pendingItem = parcel.readInt();
        this.recyclerState = parcel.readParcelable(classLoader);
    }

    /**
     * Wraps the superclass state before the fields are filled in by the caller.
     */
    public PagerSavedState(final Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.currentItem);
        parcel.writeInt(this.pendingItem);
        parcel.writeParcelable(this.recyclerState, n);
    }
}
