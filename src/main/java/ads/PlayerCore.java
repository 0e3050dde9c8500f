package ads;

/** A player, with its analytics. */
public final class PlayerCore {
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
}
