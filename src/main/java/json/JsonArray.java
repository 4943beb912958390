/*
 * Wraps an org.json JSONArray so that reads throw an unchecked IllegalStateException instead of
 * JSONException, keeping the message and cause.
 */
package json;

import org.json.JSONArray;
import org.json.JSONException;

/** A JSON array on a menu path, read without checked exceptions. */
public final class JsonArray {
    public final JSONArray array;

    public JsonArray(JSONArray array) {
        this.array = array;
    }

    public JsonObject getObject(int index) {
        try {
            // Throws when the index is out of range or the element is not an object.
            return new JsonObject(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public Object get(int index) {
        try {
            return array.get(index);
        } catch (JSONException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public int length() {
        return array.length();
    }

    /**
     * Only builds the exception, so the caller must throw it; typeMismatch(3, "String") gives
     * "Value at 3 is not a String".
     */
    public static IllegalStateException typeMismatch(int index, String type) {
        return new IllegalStateException("Value at " + index + " is not a " + type);
    }
}
