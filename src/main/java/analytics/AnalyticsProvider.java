/*
 * Returns the Firebase Analytics instance through the KTX getAnalytics extension on
 * Firebase.INSTANCE. getAnalytics and get are aliases that both go through getInstance.
 */
package analytics;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's Firebase Analytics. */
public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics getInstance() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }

    public static FirebaseAnalytics getAnalytics() {
        return getInstance();
    }

    public static FirebaseAnalytics get() {
        return getInstance();
    }
}
