/*
 * Creator that builds a StringMessage from a Parcel by reading headers through b_2 until the data
 * position reaches the end mark, and that allocates StringMessage arrays.
 */
package app.mediacontrol;

import android.os.Parcel;
import android.os.Parcelable;

import P5.b_2;

public final class ParcelableStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays null when no header selects 2, so the message is then built with a null value.
        String value = null;
        int end = b_2.y(parcel);
        // If several headers select 2, the last one read wins.
        while(parcel.dataPosition() < end) {
            int header = b_2.r(parcel);
            // only field 2 carries the string; everything else is skipped
            if(b_2.m(header) != 2) {
                b_2.x(parcel, header);
            }
            else {
                value = b_2.g(parcel, header);
            }
        }

        b_2.l(parcel, end);
        return new StringMessage(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringMessage[size];
    }
}
