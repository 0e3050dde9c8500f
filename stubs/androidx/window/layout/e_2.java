/*
 * Stand-in for androidx.window.layout.e_2, a class the minifier merged: a(capacity, overflow, mask)
 * is kotlinx.coroutines.channels.Channel(capacity) with its defaults.
 * The other members are SafeParcelWriter's (play-services-basement), the trailing
 * writeNull = false folded away.
 */
package androidx.window.layout;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class e_2 {
    private e_2() {
    }

    /** overflow is the enum's ordinal + 1, 0 standing for the default (SUSPEND). */
    public static <E> Channel<E> a(int capacity, int overflow, int mask) {
        BufferOverflow policy = overflow == 0 ? BufferOverflow.SUSPEND : BufferOverflow.values()[overflow - 1];
        return ChannelKt.Channel(capacity, policy, null);
    }

    /**
     * Begins a field of unknown length: SafeParcelWriter's private header writer. 20293 is the
     * object header; any other id begins that field. Returns the offset p() takes.
     */
    public static int o(Parcel p, int id) {
        if (id == 20293) {
            return SafeParcelWriter.beginObjectHeader(p);
        }
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Ends what o() began, writing its length. */
    public static void p(Parcel p, int offset) {
        SafeParcelWriter.finishObjectHeader(p, offset);
    }

    public static void c(Parcel p, int id, boolean value) {
        SafeParcelWriter.writeBoolean(p, id, value);
    }

    public static void d(Parcel p, int id, Bundle value) {
        SafeParcelWriter.writeBundle(p, id, value, false);
    }

    public static void e(Parcel p, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(p, id, value, false);
    }

    public static void g(Parcel p, int id, int value) {
        SafeParcelWriter.writeInt(p, id, value);
    }

    public static void h(Parcel p, int id, long value) {
        SafeParcelWriter.writeLong(p, id, value);
    }

    public static void i(Parcel p, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(p, id, value, flags, false);
    }

    public static void j(Parcel p, int id, String value) {
        SafeParcelWriter.writeString(p, id, value, false);
    }

    @SuppressWarnings("unchecked")
    public static void l(Parcel p, int id, List value) {
        SafeParcelWriter.writeStringList(p, id, value, false);
    }
}
