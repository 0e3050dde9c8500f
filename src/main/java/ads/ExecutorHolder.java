package ads;

/** The shared executors; unset until the SDK sets them. */
public final class ExecutorHolder {
    public static TaskExecutor background;

    private ExecutorHolder() {
    }
}
