/*
 * Checks that BackStackStateCreator rebuilds a BackStackState from a parcel holding an int array
 * followed by a string. Writing the state back must give the same array and string in that order,
 * and newArray must give an array of the requested length.
 */
package app.weather.listeners;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.support.v4.app.BackStackState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackStackStateCreatorTest {

    @Test
    public void rebuildsAStateFromItsParcel() {
        Parcel in = Parcel.obtain();
        in.writeIntArray(new int[] {1, 2, 3});
        in.writeString("details");
        // Rewinding to 0 makes the creator read from the first written value rather than from the
        // end of the data.
        in.setDataPosition(0);
        BackStackState state = (BackStackState) new BackStackStateCreator().createFromParcel(in);

        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        assertArrayEquals(new int[] {1, 2, 3}, out.createIntArray());
        assertEquals("details", out.readString());
        assertEquals(2, ((BackStackState[]) new BackStackStateCreator().newArray(2)).length);
    }
}
