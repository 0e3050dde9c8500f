package ads;

/** Takes one value. */
public interface EventConsumer {
    void accept(Object obj);
}
