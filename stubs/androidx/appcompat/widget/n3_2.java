// Stand-in for the merged saved-state creators (Material's SavedState CREATORs), one case each.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.BundleMapSavedState;
import ui.sidesheet.SideSheetSavedState;

public final class n3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public n3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 14:
                return new SideSheetSavedState(parcel, loader);
            default:
                return new BundleMapSavedState(parcel, loader);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 14:
                return new SideSheetSavedState[size];
            default:
                return new BundleMapSavedState[size];
        }
    }
}
