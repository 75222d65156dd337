/*
 * Saved view state that adds a checked flag, written as an int after the superclass's data and
 * read back in that same order.
 */
package button;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelableCreator;

import customview.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(2);
    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }
        // Only 1 restores checked; any other int reads as false.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    /**
     * State built from a superstate leaves checked false until it is set.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
