/*
 * Stand-in for androidx.activity.t_2, a class the minifier merged: j(buffer) is a FLAC
 * seek-table reader.
 */
package androidx.activity;

public final class t_2 {
    private t_2() {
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
