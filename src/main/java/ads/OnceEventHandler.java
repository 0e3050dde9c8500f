/*
 * Shared consumer that delivers a pending event to its target at most once, using the event's
 * delivered flag to skip repeats.
 */
package ads;

public final class OnceEventHandler implements EventConsumer {
    public static final OnceEventHandler INSTANCE = new OnceEventHandler();

    @Override
    public final void accept(Object obj) {
        PendingEvent pending = (PendingEvent) obj;
        if (pending.delivered) {
            return;
        }
        pending.target.deliver(pending.event);
        // Set only after deliver returns, so if delivery throws, the event stays pending.
        pending.delivered = true;
    }
}
