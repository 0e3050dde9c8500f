/*
 * Only newBuilder creates instances, and the static setters write straight into the given request.
 * applyDefaults fills only packageName, so getPayload returns null unless setPayload was called.
 */
package ads;

/** A report: the sending app's package name and its payload. */
public final class ReportRequest extends ReportMessage {
    private String packageName;
    private ReportPayload payload;

    private ReportRequest() {
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new ReportRequest());
    }

    public static void setPackageName(ReportRequest request, String packageName) {
        request.packageName = packageName;
    }

    /** Gives unset fields their default values. */
    public static void applyDefaults(ReportRequest request) {
        if (request.packageName == null) {
            request.packageName = "";
        }
    }

    public static void setPayload(ReportRequest request, ReportPayload payload) {
        request.payload = payload;
    }

    public String getPackageName() {
        return packageName;
    }

    public ReportPayload getPayload() {
        return payload;
    }
}
