package app.startup;

/**
 * Own name of androidx.startup's StartupException: the failure of an initializer, as its cause.
 */
public final class c_2 extends RuntimeException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
