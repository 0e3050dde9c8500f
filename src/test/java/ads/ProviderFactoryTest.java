/*
 * Checks that ProviderFactory builds a TrackerService from a module and a tracker supplier, or a
 * BackgroundTask from a plain supplier. Both take the static ExecutorHolder.background executor.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoryTest {
    @Test
    public void givesTrackerServiceOrBackgroundTaskWithSharedExecutor() {
        AtomicInteger provided = new AtomicInteger();
        EventTracker tracker = new EventTracker() {};
        ProviderFactory trackers = new ProviderFactory(new ServiceModule(), () -> tracker);
        ProviderFactory tasks = new ProviderFactory(provided::incrementAndGet);
        // Unset executor: both fail, the module is not asked.
        assertThrows(NullPointerException.class, trackers::get);
        // With the executor unset, get throws before the supplier runs, as the zero count shows.
        assertThrows(NullPointerException.class, tasks::get);
        assertEquals(0, provided.get());

        TaskExecutor executor = Runnable::run;
        // A direct executor is set on the shared static; the finally block clears it so later
        // tests see null again.
        ExecutorHolder.background = executor;
        try {
            TrackerService service = (TrackerService) trackers.get();
            assertSame(tracker, service.tracker);
            assertSame(executor, service.executor);
            assertSame(executor, ((BackgroundTask) tasks.get()).executor);
            // The task factory called its supplier once for its single get.
            assertEquals(1, provided.get());
        } finally {
            ExecutorHolder.background = null;
        }
    }
}
