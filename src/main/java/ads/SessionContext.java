package ads;

import java.util.Map;

/** What a session starts with: its script resources by key. */
public final class SessionContext {
    public final Map<String, ScriptResource> resources;

    public SessionContext(Map<String, ScriptResource> resources) {
        this.resources = resources;
    }
}
