package ads;

/** Work bound to the executor it runs on. */
public final class BackgroundTask {
    public final TaskExecutor executor;

    public BackgroundTask(TaskExecutor executor) {
        this.executor = executor;
    }
}
