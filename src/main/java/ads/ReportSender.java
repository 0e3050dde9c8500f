/*
 * Sends a report over a new connection: sendReport fills a request message with the app's package
 * name, builds a nested payload holding the given data, attaches it, builds the request, and hands
 * it with the stored context and looper to a ReportConnection that it connects. Both builders
 * follow the same rule before each setter.
 */
package ads;

import android.content.Context;
import android.os.Looper;

public final class ReportSender {
    public final Context context;
    public final Looper looper;

    public ReportSender(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public final void sendReport(String data) {
        MessageBuilder reportBuilder = ReportRequest.newBuilder();
        String packageName = this.context.getPackageName();
        // If this builder has already produced a message, copyOnWrite gives it a fresh instance so
        // the setter below cannot alter that earlier message; the flag is then cleared, and every
        // later setter repeats this guard.
        if (reportBuilder.built) {
            reportBuilder.copyOnWrite();
            reportBuilder.built = false;
        }
        ReportRequest.setPackageName((ReportRequest) reportBuilder.instance, packageName);
        if (reportBuilder.built) {
            reportBuilder.copyOnWrite();
            reportBuilder.built = false;
        }
        ReportRequest.applyDefaults((ReportRequest) reportBuilder.instance);
        MessageBuilder payloadBuilder = ReportPayload.newBuilder();
        if (payloadBuilder.built) {
            payloadBuilder.copyOnWrite();
            payloadBuilder.built = false;
        }
        ReportPayload.setData((ReportPayload) payloadBuilder.instance, data);
        if (payloadBuilder.built) {
            payloadBuilder.copyOnWrite();
            payloadBuilder.built = false;
        }
        ReportPayload.applyDefaults((ReportPayload) payloadBuilder.instance);
        if (reportBuilder.built) {
            reportBuilder.copyOnWrite();
            reportBuilder.built = false;
        }
        // The payload is built before it is attached, so the request holds a finished payload
        // message rather than the builder's live instance.
        ReportRequest.setPayload((ReportRequest) reportBuilder.instance, (ReportPayload) payloadBuilder.build());
        ReportRequest report = (ReportRequest) reportBuilder.build();
        Context context = this.context;
        Looper looper = this.looper;
        ReportConnection connection = new ReportConnection(context, looper, report);
        // started is read and set under the connection's lock, so connect runs at most once for
        // this connection.
        synchronized (connection.lock) {
            if (!connection.started) {
                connection.started = true;
                connection.client.connect();
            }
        }
    }
}
