package ads;

/**
 * Builds one message in place. Once built, the caller copies the message (copyOnWrite) before the
 * next change, so a built message never changes.
 */
public final class MessageBuilder {
    public Object instance;
    public boolean built;

    MessageBuilder(ReportMessage instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        instance = ((ReportMessage) instance).copy();
    }

    public Object build() {
        built = true;
        return instance;
    }
}
