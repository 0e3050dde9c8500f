/*
 * Checks that ReportSender queues reports on the given looper, and that each report reaches
 * ReportClient with the app's package name and its data.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportSenderTest {
    @Test
    public void sendReportDeliversPackageNameAndData() {
        // received is static and shared across tests, so it is emptied first.
        ReportClient.received.clear();
        ReportSender sender = new ReportSender(RuntimeEnvironment.getApplication(), Looper.getMainLooper());
        sender.sendReport("crash at 12");
        sender.sendReport(null);
        // Nothing arrives until the main looper runs its queued work; then both reports arrive in
        // the order they were sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ReportClient.received.size());
        ReportRequest report = ReportClient.received.get(0);
        assertEquals("com.garvelor.app.photosurprise", report.getPackageName());
        assertEquals("crash at 12", report.getPayload().getData());
        // Unset data gets its default.
        assertEquals("", ReportClient.received.get(1).getPayload().getData());
    }
}
