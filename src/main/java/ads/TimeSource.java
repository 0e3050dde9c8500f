package ads;

/** A clock. */
public interface TimeSource {
}
