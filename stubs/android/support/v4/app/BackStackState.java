/*
 * Stand-in for the support library's BackStackState, which no served support library makes
 * public: it keeps the ops and the name that a parcel carries.
 */
package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackStackState implements Parcelable {

    final int[] mOps;
    final String mName;

    public BackStackState(Parcel in) {
        mOps = in.createIntArray();
        mName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(mOps);
        dest.writeString(mName);
    }
}
