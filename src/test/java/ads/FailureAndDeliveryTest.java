/*
 * Tests two shared handlers: FailureMapper turns an ExecutionException into a future that has
 * already failed with its cause, and OnceEventHandler keeps delivering a pending event until one
 * delivery completes.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FailureAndDeliveryTest {
    @Test
    public void failureMapperGivesFailedFutureOfCause() {
        IllegalStateException cause = new IllegalStateException();
        ResultFuture future = FailureMapper.INSTANCE.apply(new ExecutionException(cause));
        assertTrue(future.isDone());
        // get wraps the failure in an ExecutionException whose cause is the original object. An
        // ExecutionException with no cause makes apply throw a NullPointerException.
        assertSame(cause, assertThrows(ExecutionException.class, future::get).getCause());
        assertThrows(NullPointerException.class,
                () -> FailureMapper.INSTANCE.apply(new ExecutionException("no cause", null)));
    }

    @Test
    public void onceEventHandlerDeliversOnceAndRetriesAfterThrow() {
        List<Object> delivered = new ArrayList<>();
        PendingEvent pending = new PendingEvent(event -> {
            delivered.add(event);
            if (delivered.size() == 1) throw new IllegalStateException();
        }, "clicked");
        // The first delivery throws, so pending stays undelivered and the second accept retries.
        // The third accept finds delivered set and calls nothing, which leaves two entries.
        assertThrows(IllegalStateException.class, () -> OnceEventHandler.INSTANCE.accept(pending));
        OnceEventHandler.INSTANCE.accept(pending);
        OnceEventHandler.INSTANCE.accept(pending);
        assertEquals(List.of("clicked", "clicked"), delivered);
        assertTrue(pending.delivered);
    }
}
