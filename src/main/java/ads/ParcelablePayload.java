/*
 * Parcelable carrying a byte array and two ints; the constructor keeps its own copy of the array,
 * and writeToParcel writes code, bytes and size as numbered fields inside one object header.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.window.layout.e_2;

import java.util.Arrays;

import parcel.ParcelableBase;

public final class ParcelablePayload extends ParcelableBase {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelablePayloadCreator();
    public final byte[] bytes;
    public final int code;
    public final int size;

    public ParcelablePayload(byte[] bytes, int code, int size) {
        this.code = code;
        // A null array stays null; otherwise later changes to the caller's array do not reach this
        // payload.
        this.bytes = bytes == null ? null : Arrays.copyOf(bytes, bytes.length);
        this.size = size;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written inside an object header that is closed at the end.
        int header = e_2.o(parcel, 20293);
        // Field ids 1 to 3 identify code, bytes and size in the parcel; renumbering them changes
        // the written layout.
        e_2.g(parcel, 1, this.code);
        e_2.e(parcel, 2, this.bytes);
        e_2.g(parcel, 3, this.size);
        e_2.p(parcel, header);
    }
}
