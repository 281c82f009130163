/*
 * Parcelable.Creator that rebuilds support-library BackStackState objects from a Parcel and
 * allocates arrays of them. The untyped interface methods delegate to the typed helpers.
 */
package app.weather.listeners;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.BackStackState;

public final class BackStackStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return newStateFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newStateArray(size);
    }

    public BackStackState newStateFromParcel(Parcel in) {
        return new BackStackState(in);
    }

    public BackStackState[] newStateArray(int size) {
        return new BackStackState[size];
    }
}
