package ads;

import media.SeekTable;

/** Seeks in a FLAC stream through its seek table; offsets count from framePosition. */
public final class SeekTableSeeker {
    public final StreamInfo streamInfo;
    public final SeekTable seekTable;
    /** Stream position of the first frame, -1 until known. */
    public long framePosition = -1;

    public SeekTableSeeker(StreamInfo streamInfo, SeekTable seekTable) {
        this.streamInfo = streamInfo;
        this.seekTable = seekTable;
    }
}
