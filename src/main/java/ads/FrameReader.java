/*
 * Parses packets one at a time into an output holder. While codecConfig is null, any packet is
 * read as the stream header and becomes the base StreamInfo. A packet whose first byte masks to 3
 * in its low seven bits supplies a seek table: codecConfig is replaced by a copy carrying that
 * table, and frameState is built from it. A packet starting with 0xff is a frame. reset(true)
 * clears both fields, so the next packet is again taken as the header.
 */
package ads;

import java.util.Arrays;

import media.SeekTable;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class FrameReader extends FrameReaderBase {

  public StreamInfo codecConfig;
  public SeekTableSeeker frameState;

  @Override
  public long peekTimestampUs(ParsableBuffer ab) {
    long timeUs = -1;
    // Only frames, with first byte 0xff, get a timestamp; anything else returns -1.
    final boolean frame = (ab.data[0] & 0xff) == 0xff;
    if (frame) {

      int frameMode;
      final int i = (ab.data[2]) & 0xFF;
      // The mode is the upper nibble of the third byte, so 0x6A gives 6; modes 6 and 7 first
      // consume four bytes and an encoded long.
      if (i >> 4 == 6) {
        ab.skipBytes(4);
        ab.readEncodedLong();
        frameMode = 6;
      } else if (i >> 4 == 7) {
        ab.skipBytes(4);
        ab.readEncodedLong();
        frameMode = 7;
      } else {
        frameMode = i >> 4;
      }
      timeUs = androidx.activity.s_2.h(frameMode, ab);
      // Rewinds to byte 0 so later parsing is not thrown off by the reads above.
      ab.setPosition(0);
    }
    return timeUs;
  }

  @EnsuresNonNullIf(expression = "#3.format", result = false)
  @Override
  public boolean parseFrame(
      ParsableBuffer ab,
      long limit,
      androidx.appcompat.widget.m_2 outputBuffer) {
    final byte[] data = ab.data;

    if (this.codecConfig == null) {
      this.codecConfig = new StreamInfo(17, data);
      Object o = Arrays.copyOfRange(data, 9, ab.limit);
      outputBuffer.k = this.codecConfig.buildFormat((byte[]) o, null);
      return true;
    } else if((data[0] & 0x7f) == 0x03) {
      SeekTable seekTable = androidx.activity.t_2.j(ab);
      StreamInfo oldEncoderPrimingData = codecConfig;
      codecConfig =
          new StreamInfo(
              oldEncoderPrimingData.minBlockSize,
              oldEncoderPrimingData.maxBlockSize,
              oldEncoderPrimingData.minFrameSize,
              oldEncoderPrimingData.maxFrameSize,
              oldEncoderPrimingData.sampleRate,
              oldEncoderPrimingData.channels,
              oldEncoderPrimingData.bitsPerSample,
              oldEncoderPrimingData.totalSamples,
              seekTable,
              oldEncoderPrimingData.metadata);
      this.frameState = new SeekTableSeeker(this.codecConfig, seekTable);
      return true;
    } else if ((data[0] & 0xff) == 0xff) {
      final SeekTableSeeker state2 = frameState;
      if (state2 != null) {
        state2.framePosition = limit;
        outputBuffer.l = state2;
      }
      //noinspection ConstantConditions
      ((TrackFormat) outputBuffer.k).getClass();
      return false;
    }
    return true;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      codecConfig = null;
      frameState = null;
    }
  }
}
