/*
 * Feeds FrameReader hand-built FLAC stream info, a seek table and frame headers. It checks what
 * stream info fills in, that seek points reach both the config and the frame state, and what each
 * reset keeps. It also checks how peekTimestampUs reads block size keys without moving the buffer.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.m_2;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameReaderTest {
    // Ogg FLAC header, "fLaC", STREAMINFO: 44.1 kHz, stereo, 16 bit, 10^6 samples.
    private static ParsableBuffer info() {
        ByteBuffer b = ByteBuffer.allocate(51).put((byte) 0x7f).put("FLAC".getBytes());
        b.putInt(0x01000001).put("fLaC".getBytes()).putInt(34).putLong(0x1000100000001000L).putShort((short) 0);
        // The long packs the sample rate from bit 44, channels minus one from bit 41 (1 gives 2)
        // and bits per sample minus one from bit 36 (15 gives 16) above the total sample count.
        // The 16 zero bytes after it finish the 34-byte block.
        return new ParsableBuffer(b.putLong(44100L << 44 | 1L << 41 | 15L << 36 | 1_000_000L).array());
    }

    // SEEKTABLE: sample 4096 at byte 900, then a placeholder point.
    private static ParsableBuffer seekTable() {
        // A length of 36 is two 18-byte points. The second point has sample number -1 and is
        // expected to be dropped.
        return new ParsableBuffer(ByteBuffer.allocate(40).putInt(0x03000024).putLong(4096).putLong(900)
                .putShort((short) 1).putLong(-1L).array());
    }

    private static ParsableBuffer frame(int... bytes) {
        byte[] data = {(byte) 0xff, (byte) 0xf8, (byte) 0xc9, 8, 0, 0, 0};
        // The given bytes overwrite the header from index 2, where the block size and sample rate
        // keys sit.
        for (int i = 0; i < bytes.length; i++) data[i + 2] = (byte) bytes[i];
        return new ParsableBuffer(data);
    }

    @Test
    public void readsStreamInfoSeekTableAndFramesUntilReset() {
        FrameReader reader = new FrameReader();
        m_2 setup = new m_2();
        ParsableBuffer info = info();
        assertTrue(reader.parseFrame(info, 0, setup));
        assertEquals("audio/flac", setup.k.mimeType);
        assertEquals(44100, setup.k.sampleRate);
        assertEquals(2, setup.k.channelCount);
        // Bytes 9 to 51 are the fLaC marker, the block header and the stream info.
        assertArrayEquals(Arrays.copyOfRange(info.data, 9, 51), setup.k.initializationData);
        assertEquals(1_000_000L, reader.codecConfig.totalSamples);
        // No seeker before a seek table.
        assertFalse(reader.parseFrame(frame(), 10, setup));
        assertNull(setup.l);

        assertTrue(reader.parseFrame(seekTable(), 0, setup));
        assertArrayEquals(new long[] {4096}, reader.codecConfig.seekTable.pointSampleNumbers);
        assertArrayEquals(new long[] {900}, reader.frameState.seekTable.pointOffsets);
        // reset(false) keeps the seek table, so this frame hands frameState itself to setup.l with
        // the position passed in.
        reader.reset(false);
        assertFalse(reader.parseFrame(frame(), 1234, setup));
        assertSame(reader.frameState, setup.l);
        assertEquals(1234, setup.l.framePosition);

        reader.reset(true);
        assertNull(reader.frameState);
        // After reset(true), stream info alone gives a config with no seek table.
        assertTrue(reader.parseFrame(info(), 0, new m_2()));
        assertNull(reader.codecConfig.seekTable);
    }

    @Test
    public void peekReadsBlockSizeFromKeyAndRewinds() {
        FrameReader reader = new FrameReader();
        // The block size key is the high nibble. The default 0xc9 gives 12, so 256 << 4 = 4096;
        // key 1 gives 192, and key 4 gives 576 << 2 = 2304.
        assertEquals(4096, reader.peekTimestampUs(frame()));
        assertEquals(192, reader.peekTimestampUs(frame(0x19)));
        assertEquals(2304, reader.peekTimestampUs(frame(0x49)));
        // Keys 6 and 7 skip the frame number (2 bytes, then 1) and read size - 1.
        ParsableBuffer eightBit = frame(0x69, 8, 0xc2, 0x80, 0x3f);
        // 0x3f is 63, and adding one gives 64. The peek leaves the position at 0.
        assertEquals(64, reader.peekTimestampUs(eightBit));
        assertEquals(0, eightBit.position);
        // Key 7 reads 0x0f9f = 3999 and adds one. Reserved key 0, and a buffer without the sync
        // bytes, give -1.
        assertEquals(4000, reader.peekTimestampUs(frame(0x79, 8, 5, 0x0f, 0x9f)));
        assertEquals(-1, reader.peekTimestampUs(frame(0x09)));
        assertEquals(-1, reader.peekTimestampUs(seekTable()));
    }
}
