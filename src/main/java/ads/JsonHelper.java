package ads;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes values into JSON objects. */
public final class JsonHelper {
    private JsonHelper() {
    }

    /** Puts the resource's URL under key; a key JSON refuses is left out. */
    public static void put(JSONObject json, String key, ScriptResource resource) {
        try {
            json.put(key, resource.url);
        } catch (JSONException ignored) {
        }
    }
}
