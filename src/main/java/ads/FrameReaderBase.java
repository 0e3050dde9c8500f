package ads;

/** Reads the packets of one logical Ogg stream: headers first, then audio frames. */
public abstract class FrameReaderBase {
    /** The frame's length in samples read from its header, or -1 for a packet that is no frame. */
    public abstract long peekTimestampUs(ParsableBuffer packet);

    /**
     * Reads one packet at the given stream position into setupData; answers true while more
     * header packets are wanted.
     */
    public abstract boolean parseFrame(ParsableBuffer packet, long position, androidx.appcompat.widget.m_2 setupData);

    /** Starts over; headerData true means the headers are read again too. The base keeps no state. */
    public void reset(boolean headerData) {
    }
}
