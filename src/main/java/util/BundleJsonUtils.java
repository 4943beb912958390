/*
 * Static helpers used by the page setup classes. They run Kotlin null checks in argument order,
 * pull fields out of the config JSON by fixed paths, set up the refresh-button rotation, log a
 * select_content event and build a WebView proxy config. JSON lookups throw on a missing key or an
 * out-of-range index instead of returning null.
 */
package util;

import android.os.Bundle;
import android.view.animation.RotateAnimation;
import android.webkit.WebResourceRequest;

import androidx.webkit.ProxyConfig;

import com.github.kittinunf.fuel.json.FuelJson;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import json.JsonArray;

import org.json.JSONArray;
import org.json.JSONException;

import runtime.BindingErrors;

/** Helpers the pages share: parameter checks, the request URL, menu paths, the refresh spin, analytics and proxy. */
public final class BundleJsonUtils {
    private BundleJsonUtils() {
    }

    /**
     * The checks run in order, so the first null argument is the one reported.
     */
    public static void checkThreeNotNull(String name1, Object value1, String name2, Object value2, String name3, Object value3) {
        BindingErrors.checkNotNullParameter(name1, value1);
        BindingErrors.checkNotNullParameter(name2, value2);
        BindingErrors.checkNotNullParameter(name3, value3);
    }

    public static void checkFourNotNull(String name1, Object value1, String name2, Object value2, String name3, Object value3,
                                        String name4, Object value4) {
        checkThreeNotNull(name1, value1, name2, value2, name3, value3);
        BindingErrors.checkNotNullParameter(name4, value4);
    }

    /** The URL of a request, as {@code request!!.url.toString()}. */
    public static String urlString(WebResourceRequest request, String expression) {
        String url = request.getUrl().toString();
        // Throws, naming the given expression text, when the URL string is null.
        BindingErrors.checkNotNullExpressionValue(expression, url);
        return url;
    }

    /** {@code json.data.menu[index].menu}: the entries of one sub-menu. */
    public static JsonArray getJsonArray(FuelJson json, String data, String menu, int index, String entries) {
        try {
            // A missing key or index raises JSONException, which is rethrown unchecked with the
            // same message and cause.
            return new JsonArray(json.obj().getJSONObject(data).getJSONArray(menu).getJSONObject(index).getJSONArray(entries));
        } catch (JSONException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The refresh button's spin. */
    public static void configureAnimation(RotateAnimation animation, boolean fillAfter, int repeatCount, long duration) {
        animation.setFillAfter(fillAfter);
        animation.setRepeatCount(repeatCount);
        animation.setDuration(duration);
    }

    /** {@code menu[index].entries[entry].field}. */
    public static Object getPath(JSONArray menu, int index, String entries, int entry, String field) throws JSONException {
        // Each step throws JSONException when absent. For example, index 3 with entry 8 needs
        // menu[3].menu to hold at least nine entries.
        return menu.getJSONObject(index).getJSONArray(entries).getJSONObject(entry).get(field);
    }

    /** Logs select_content with the sub-menu heading and the entry's name. */
    public static void logContent(Object value1, Bundle bundle, String key1, Object value2, String key2,
                                  FirebaseAnalytics analytics, Bundle event) {
        // Values are stored through toString, so a JSON number or boolean arrives as text. A null
        // value throws here.
        bundle.putString(key1, value1.toString());
        bundle.putString(key2, value2.toString());
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, event);
    }

    public static String joinHostPort(Object host, char separator, Object port) {
        return String.valueOf(host) + separator + port;
    }

    /** The proxy override: the proxy at hostPort, then direct. */
    public static ProxyConfig buildProxyRules(String hostPort, List<Object> proxyRules, String direct,
                                              List<Object> directRules, List<Object> bypassRules) {
        // Rules are tried in order, so requests go through hostPort first and direct comes after
        // it.
        return new ProxyConfig.Builder().addProxyRule(hostPort).addProxyRule(direct).build();
    }
}
