package ads;

/** One measurement session, named by its id. */
public final class MeasurementSession {
    public final String id;

    public MeasurementSession(String id) {
        this.id = id;
    }
}
