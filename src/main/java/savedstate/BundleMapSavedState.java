/*
 * Saves a map from String names to Bundles through a parcel. writeToParcel writes the super state,
 * the entry count, then all keys and all bundles as two parallel arrays. The parcel constructor
 * reads them back in that same order to rebuild the map.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.n3_2;

import androidx.collection.SimpleArrayMap;

/**
 * Saved state that keeps a map of {@link Bundle}s keyed by name.
 */
public final class BundleMapSavedState extends BaseSavedState {

	/**
	 * Android looks up this static CREATOR field to rebuild the state from a parcel.
	 */
	public static final Creator<BundleMapSavedState> CREATOR = new n3_2(15);

	public final SimpleArrayMap states;

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(this.superState, flags);
		SimpleArrayMap simpleArrayMap = this.states;
		int size = simpleArrayMap.size();
		parcel.writeInt(size);
		String[] strings = new String[size];
		Bundle[] bundles = new Bundle[size];
		for (int i = 0; i < size; i++) {
			strings[i] = (String) simpleArrayMap.keyAt(i);
			bundles[i] = (Bundle) simpleArrayMap.valueAt(i);
		}
		parcel.writeStringArray(strings);
		parcel.writeTypedArray(bundles, 0);
	}

	public BundleMapSavedState(Parcelable parcelable) {
		super(parcelable);
		this.states = new SimpleArrayMap();
	}

	public BundleMapSavedState(Parcel parcel, ClassLoader classLoader) {
		super(parcel, classLoader);
		// The count comes first because readStringArray and readTypedArray fill arrays that must
		// already have the written length.
		int size = parcel.readInt();
		String[] strings = new String[size];
		parcel.readStringArray(strings);
		Bundle[] bundles = new Bundle[size];
		parcel.readTypedArray(bundles, Bundle.CREATOR);
		this.states = new SimpleArrayMap(size);
		for (int i = 0; i < size; i++) {
			this.states.put(strings[i], bundles[i]);
		}
	}

	@Override
	public final String toString() {
		return "ExtendableSavedState{"
		+ Integer.toHexString(System.identityHashCode(this))
		+ " states="
		+ this.states
		+ "}";
	}

}
