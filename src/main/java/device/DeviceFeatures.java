package device;

/**
 * The device features PlayServicesUtil asks the PackageManager for, cached once read
 * (what play-services-basement's DeviceProperties keeps in its own private fields).
 * Null until the caller has read the feature.
 */
public final class DeviceFeatures {
    /** {@code android.hardware.type.watch} */
    public static Boolean isWatch;
    /** {@code cn.google} */
    public static Boolean hasCnGoogle;
    /** {@code android.hardware.type.iot} or {@code android.hardware.type.embedded} */
    public static Boolean isIotOrEmbedded;

    private DeviceFeatures() {
    }
}
