package ads;

/** Hands out an instance. */
public interface InstanceProvider {
    Object get();
}
