/*
 * Wraps an org.json JSONObject so that reads throw an unchecked IllegalStateException, with
 * message and cause kept.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object on a menu path, read without checked exceptions. */
public final class JsonObject {
    public final JSONObject object;

    public JsonObject(JSONObject object) {
        this.object = object;
    }

    public Object get(String key) {
        try {
            // Throws when the key is absent.
            return object.get(key);
        } catch (JSONException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public JsonArray getArray(String key) {
        try {
            // Throws when the key is absent or its value is not an array.
            return new JsonArray(object.getJSONArray(key));
        } catch (JSONException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
