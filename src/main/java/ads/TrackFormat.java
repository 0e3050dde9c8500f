/*
 * Holds one track's format as public final values: its mime type, sample rate, channel count,
 * initialization bytes and metadata, each set once by the constructor and never changed
 * afterwards.
 */
package ads;

/** A media track's format. */
public final class TrackFormat {
    public final String mimeType;
    public final int sampleRate;
    public final int channelCount;
    public final byte[] initializationData;
    public final Object metadata;

    public TrackFormat(String mimeType, int sampleRate, int channelCount, byte[] initializationData, Object metadata) {
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.initializationData = initializationData;
        this.metadata = metadata;
    }
}
