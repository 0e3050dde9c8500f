package ads;

import media.SeekTable;

/** A FLAC stream's STREAMINFO block, with the stream's seek table once known. */
public final class StreamInfo {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final long totalSamples;
    public final SeekTable seekTable;
    public final Object metadata;

    /** Reads the 34-byte STREAMINFO block that starts at data[offset]. */
    public StreamInfo(int offset, byte[] data) {
        ParsableBuffer buffer = new ParsableBuffer(data);
        buffer.setPosition(offset);
        minBlockSize = buffer.readUnsignedShort();
        maxBlockSize = buffer.readUnsignedShort();
        minFrameSize = buffer.readUnsignedInt24();
        maxFrameSize = buffer.readUnsignedInt24();
        // 20 bits sample rate, 3 bits channels - 1, 5 bits bits per sample - 1, 36 bits samples.
        long bits = buffer.readLong();
        sampleRate = (int) (bits >>> 44);
        channels = (int) (bits >>> 41 & 0x7) + 1;
        bitsPerSample = (int) (bits >>> 36 & 0x1f) + 1;
        totalSamples = bits & 0xfffffffffL;
        seekTable = null;
        metadata = null;
    }

    public StreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize,
            int sampleRate, int channels, int bitsPerSample, long totalSamples, SeekTable seekTable,
            Object metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    /** The FLAC track format with the given codec data; the given metadata, else the stream's own. */
    public TrackFormat buildFormat(byte[] initializationData, Object metadata) {
        return new TrackFormat("audio/flac", sampleRate, channels, initializationData,
                metadata != null ? metadata : this.metadata);
    }
}
