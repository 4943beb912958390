package support;

/**
 * The app's {@code com.google.android.gms.version} manifest meta-data, read once under {@link #lock}
 * (the state of play-services-basement's MetadataValueReader).
 */
public final class ManifestMetadata {
    public static final Object lock = new Object();
    /** set once the meta-data has been read */
    public static boolean loaded;
    /** the meta-data's value; 0 when the manifest has none */
    public static int versionCode;

    private ManifestMetadata() {
    }
}
