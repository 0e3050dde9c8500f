package ads;

/**
 * Minified name of a one-value callback: b_5 receives the value.
 */
public interface nq0 {
    void b_5(Object value);
}
