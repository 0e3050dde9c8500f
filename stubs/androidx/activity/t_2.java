/*
 * Stand-in for androidx.activity.t_2, a class the minifier merged: d(owner) is
 * androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope, j(buffer) a FLAC seek-table reader.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class t_2 {
    private t_2() {
    }

    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * j(buffer), a FLAC helper merged in here too: reads the SEEKTABLE metadata block at the
     * buffer's position (block header first); placeholder points (sample number all ones) are
     * left out.
     */
    public static media.SeekTable j(ads.ParsableBuffer buffer) {
        buffer.skipBytes(1);
        int count = buffer.readUnsignedInt24() / 18;
        long[] samples = new long[count];
        long[] offsets = new long[count];
        int kept = 0;
        for (int i = 0; i < count; i++) {
            long sample = buffer.readLong();
            long offset = buffer.readLong();
            buffer.skipBytes(2);
            if (sample != -1L) {
                samples[kept] = sample;
                offsets[kept++] = offset;
            }
        }
        return new media.SeekTable(java.util.Arrays.copyOf(samples, kept), java.util.Arrays.copyOf(offsets, kept));
    }
}
