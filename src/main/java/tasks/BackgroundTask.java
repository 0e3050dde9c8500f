package tasks;

/**
 * The running work that follows the window layout for a WindowLayoutTracker (its flow field).
 * Nothing starts one yet, so it has no members.
 */
public interface BackgroundTask {
}
