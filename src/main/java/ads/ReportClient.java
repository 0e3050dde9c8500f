/*
 * Stand-in for the remote report service, which has no server here: connect hands the report to
 * the local receiver list on the connection's looper. No network.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportClient {
    /** The reports received, in order. */
    public static final List<ReportRequest> received = Collections.synchronizedList(new ArrayList<>());

    private final Handler handler;
    private final ReportRequest report;

    ReportClient(Looper looper, ReportRequest report) {
        this.handler = new Handler(looper);
        this.report = report;
    }

    public void connect() {
        handler.post(() -> received.add(report));
    }
}
