package ads;

/** Where a ServiceBundle logs events. */
public interface EventLogger {
}
