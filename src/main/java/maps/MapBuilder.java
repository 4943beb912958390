/*
 * Builds request parameter maps from pairs. mapOf and buildMap are aliases of of.
 */
package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import pairs.KeyValuePair;

/** The map of a request's parameters. */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map<String, Object> of(KeyValuePair<?, ?>... pairs) {
        // LinkedHashMap keeps the argument order; a repeated key takes the later value but stays
        // in its first position.
        Map<String, Object> map = new LinkedHashMap<>();
        for (KeyValuePair<?, ?> pair : pairs) {
            // String.valueOf turns a null key into "null".
            map.put(String.valueOf(pair.first), pair.second);
        }
        return map;
    }

    public static Map<String, Object> mapOf(KeyValuePair<?, ?>... pairs) {
        return of(pairs);
    }

    public static Map<String, Object> buildMap(KeyValuePair<?, ?>... pairs) {
        return of(pairs);
    }
}
