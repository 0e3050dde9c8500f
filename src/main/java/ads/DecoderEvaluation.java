package ads;

/** The decoder's answer to a format change. */
public final class DecoderEvaluation {
}
