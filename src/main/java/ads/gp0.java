package ads;

/**
 * Minified name of a no-argument action that nq0 callbacks run.
 */
public interface gp0 {
    void e();
}
