package ads;

/** The clock used unless another is given. */
public final class DefaultTimeSource implements TimeSource {
}
