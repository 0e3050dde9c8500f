package ads;

/** Formats of one track group, to choose among. */
public final class FormatGroup {
    public final TrackFormat[] formats;

    public FormatGroup(TrackFormat... formats) {
        this.formats = formats;
    }
}
