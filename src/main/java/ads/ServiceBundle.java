/*
 * Groups an executor, clock, storage provider and event logger into one holder; the constructor
 * demands a DefaultTimeSource, though the field is typed TimeSource.
 */
package ads;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceBundle {
  public final ScheduledExecutorService executor;
  public final TimeSource clock;
  public final StorageProvider storage;
  public final EventLogger logger;

  public ServiceBundle(
      ScheduledExecutorService executor,
      DefaultTimeSource clock,
      StorageProvider storage,
      EventLogger logger) {
    this.executor = executor;
    this.clock = clock;
    this.storage = storage;
    this.logger = logger;
  }
}
