package ads;

/** A message a MessageBuilder builds; copy() gives a new message with the same fields. */
public abstract class ReportMessage implements Cloneable {
    final ReportMessage copy() {
        try {
            return (ReportMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
