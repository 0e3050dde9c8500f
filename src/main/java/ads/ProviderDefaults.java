package ads;

/** Providers used when a factory is given none. */
public final class ProviderDefaults {
    /** Gives no instance. */
    public static final InstanceProvider defaultProvider = () -> null;

    private ProviderDefaults() {
    }
}
