package ads;

/** An event waiting to be delivered to its target; delivered is set once it was. */
public final class PendingEvent {
    /** Receives delivered events. */
    public interface Target {
        void deliver(Object event);
    }

    public final Target target;
    public final Object event;
    public boolean delivered;

    public PendingEvent(Target target, Object event) {
        this.target = target;
        this.event = event;
    }
}
