/*
 * Parcelable saved state that adds one int to the superclass state. writeToParcel writes the super
 * state first and the int after it. The parcel constructor lets the superclass read first and then
 * reads the int, so the two orders must match. The second constructor copies the behavior's h
 * field.
 */
package ui.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.n3_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.BaseSavedState;

public final class SideSheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new n3_2(14);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Must stay before writeInt, because the reading constructor consumes the super state
        // first.
        parcel.writeParcelable(this.superState, flags);
        parcel.writeInt(this.state);
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.state = sideSheetBehavior.h;
    }
}
