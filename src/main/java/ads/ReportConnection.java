package ads;

import android.content.Context;
import android.os.Looper;

/** A connection that sends one report; started is checked and set under lock. */
public final class ReportConnection {
    public final Object lock = new Object();
    public boolean started;
    public final ReportClient client;

    public ReportConnection(Context context, Looper looper, ReportRequest report) {
        this.client = new ReportClient(looper, report);
    }
}
