package ads;

/** Where a ServiceBundle keeps its data. */
public interface StorageProvider {
}
