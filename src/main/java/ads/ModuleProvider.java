package ads;

/** A module that sets up its part when asked to provide. */
public interface ModuleProvider {
    Object provide();
}
