package app.gms.util;

import java.util.concurrent.atomic.AtomicBoolean;

/** PlayServicesUtil's shared state (GooglePlayServicesUtilLight's static fields). */
public final class PlayServicesState {
    /** true once this class is initialised; PlayServicesUtil reads it to initialise this class first */
    public static boolean loaded = true;
    /** when set, getErrorCode does not check the manifest's {@code com.google.android.gms.version} */
    public static final AtomicBoolean skipManifestCheck = new AtomicBoolean();

    private PlayServicesState() {
    }
}
