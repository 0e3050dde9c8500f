package functions;

/**
 * A call that gives back a result of type T.
 */
public interface Callback<T> {
    T call();
}
