/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served by the registry), with only
 * the members the app calls; its settings are accepted and the stand-in fetches whenever asked. fetchAndActivate()
 * fetches the parameters as JSON {"entries": {key: value}} from the Remote Config stand-in server, whose address
 * is the system property "ixleto.remoteconfig.url" (by default the stand-in in stubs/ on this machine); the fetch
 * runs off the main thread and completes a real play-services Task.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_URL = "http://127.0.0.1:18080/remoteconfig";
    private static FirebaseRemoteConfig instance;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, String> active = new ConcurrentHashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            HttpURLConnection connection = (HttpURLConnection)
                    new URL(System.getProperty("ixleto.remoteconfig.url", DEFAULT_URL)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                JSONObject entries = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getJSONObject("entries");
                active.clear();
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    active.put(key, entries.getString(key));
                }
                return true;
            } finally {
                connection.disconnect();
            }
        });
    }

    /** The active value of a parameter; "" when it has none (as Firebase's default string). */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
