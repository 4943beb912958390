package packages;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

/** Reads package data through play-services-basement's PackageManagerWrapper. */
public final class PackageReader {
    private final PackageManagerWrapper packageManager;

    PackageReader(PackageManagerWrapper packageManager) {
        this.packageManager = packageManager;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }
}
