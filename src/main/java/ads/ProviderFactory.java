/*
 * Factory whose mode is fixed by the constructor used: kind 0 wraps the provider's EventTracker
 * and the background executor in a new TrackerService, while kind 1 invokes the module provider
 * and returns a new BackgroundTask on that executor. Each get call builds a fresh object, and both
 * modes check ExecutorHolder.background for null before using it.
 */
package ads;

public final class ProviderFactory implements InstanceFactory {
    public final int kind;
    public final Object source;
    public final InstanceProvider factory;

    public ProviderFactory(ServiceModule module, InstanceProvider provider) {
        kind = 0;
        source = module;
        factory = provider;
    }
    public ProviderFactory(ModuleProvider moduleProvider) {
        kind = 1;
        factory = ProviderDefaults.defaultProvider;
        source = moduleProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                EventTracker tracker = (EventTracker) factory.get();
                TaskExecutor executor = ExecutorHolder.background;
                Checks.checkNotNull(executor);
                return new TrackerService(tracker, executor);
            // Any kind other than 0 lands here; only the ModuleProvider constructor sets kind, to
            // 1.
            default:
                executor = ExecutorHolder.background;
                Checks.checkNotNull(executor);
                ((ModuleProvider) source).provide();
                return new BackgroundTask(executor);
        }
    }
}
