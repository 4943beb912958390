package packages;

import android.content.Context;

import com.google.android.gms.common.wrappers.Wrappers;

/** Hands out the PackageReader for a context: play-services-basement's shared PackageManagerWrapper. */
public final class PackageReaders {
    private PackageReaders() {
    }

    public static PackageReader forContext(Context context) {
        return new PackageReader(Wrappers.packageManager(context));
    }
}
