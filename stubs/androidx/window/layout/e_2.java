/*
 * Stand-in for androidx.window.layout.e_2, a class the minifier merged: a(capacity, overflow, mask)
 * is kotlinx.coroutines.channels.Channel(capacity) with its defaults.
 */
package androidx.window.layout;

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
}
