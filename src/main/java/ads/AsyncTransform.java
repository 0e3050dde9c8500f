package ads;

/** Turns a value into a future. */
public interface AsyncTransform {
    ResultFuture apply(Object input);
}
