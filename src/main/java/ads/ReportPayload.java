/*
 * Only newBuilder creates instances. setData writes straight into the given instance, and
 * applyDefaults replaces a null data with an empty string; getData returns null if defaults were
 * never applied.
 */
package ads;

/** The data a report carries. */
public final class ReportPayload extends ReportMessage {
    private String data;

    private ReportPayload() {
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new ReportPayload());
    }

    public static void setData(ReportPayload payload, String data) {
        payload.data = data;
    }

    /** Gives unset fields their default values. */
    public static void applyDefaults(ReportPayload payload) {
        if (payload.data == null) {
            payload.data = "";
        }
    }

    public String getData() {
        return data;
    }
}
