package ads;

/** The module a TrackerService factory belongs to. */
public class ServiceModule {
}
