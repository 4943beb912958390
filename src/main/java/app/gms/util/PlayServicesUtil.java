/*
 * Decides whether Google Play services can be used by the calling app and returns an integer
 * status for it. getErrorCode first checks that the app's manifest declares exactly
 * CLIENT_VERSION_CODE and throws if it does not. It then looks up the Play services package and,
 * unless device features rule it out, the Play Store package, and checks their signatures, version
 * and enabled flag. Manifest meta-data and device features are read once per process into static
 * fields of ManifestMetadata and DeviceFeatures, and later calls reuse them. A result of 1
 * (missing) is finally turned into 18 while an install of Play services appears to be under way.
 */
package app.gms.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.IXLETO.R;
import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.List;

import device.DeviceFeatures;
import support.ManifestMetadata;

public final class PlayServicesUtil {

    /**
     * Version the app's manifest must declare under com.google.android.gms.version; getErrorCode
     * throws when the declared value differs.
     */
    public static final int CLIENT_VERSION_CODE;
    public static final PlayServicesUtil INSTANCE;

    static {
        // reading the flag initializes the state class first
        boolean loaded = PlayServicesState.loaded;
        CLIENT_VERSION_CODE = 12451000;
        INSTANCE = new PlayServicesUtil();
    }

    /**
     * Returns 0 when Play services is present, correctly signed, new enough and enabled. It
     * returns 1 when the package is missing, 2 when it is older than minApkVersion, 3 when it is
     * disabled, 9 for a missing Play Store or any signature failure, and 18 when a missing package
     * seems to be installing. Manifest problems throw instead of returning a code.
     */
    public static int getErrorCode(Context context, int minApkVersion){
        boolean loaded = PlayServicesState.loaded;

        try {
            // The string is looked up only to detect absent library resources; its value is
            // discarded and any Throwable is just logged, so the check goes on.
            context.getResources().getString(R.string.common_google_play_services_unknown_issue);
        } catch (Throwable th) {
            Log.e("GooglePlayServicesUtil", "The Google Play services resources were not found. Check your project configuration to ensure that the resources are included.");
        }
        // the version declared in the manifest meta-data must match this client
        if (!"com.google.android.gms".equals(context.getPackageName()) && !PlayServicesState.skipManifestCheck.get()) {
            // The lock and the loaded flag make the meta-data read happen once per process; loaded
            // is set before the lookup, so a failed lookup is not retried and versionCode keeps
            // whatever it held.
            synchronized (ManifestMetadata.lock) {
                if (!ManifestMetadata.loaded) {
                    ManifestMetadata.loaded = true;
                    String packageName = context.getPackageName();
                    PackageManagerWrapper reader = Wrappers.packageManager(context);
                    try {
                        BaseBundle authority = reader.getApplicationInfo(packageName, 128).metaData;
                        if (authority != null) {
                            authority.getString("com.google.app.id");
                            // Bundle.getInt yields 0 when the key is absent, which the check below
                            // reports as a missing value.
                            ManifestMetadata.versionCode = authority.getInt("com.google.android.gms.version");
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.wtf("MetadataValueReader", "This should never happen.", e);
                    }
                }
            }
            // Example: a declared 12451000 passes; 0 throws the missing-value exception; any other
            // value, such as 12438000, throws the incorrect-value exception carrying that number.
            int manifestVersion = ManifestMetadata.versionCode;
            if (manifestVersion == 0) {
                throw new GooglePlayServicesMissingManifestValueException();
            } else if (manifestVersion != CLIENT_VERSION_CODE) {
                throw new GooglePlayServicesIncorrectManifestValueException(manifestVersion);
            }
        }

        // the Play Store is checked as well, except on cn.google devices from API 30 on and on IoT or embedded devices
        PackageManager packageManager = context.getPackageManager();
        // Each feature flag is a nullable Boolean filled on first use and then reused, so the
        // package manager is asked only once per process.
        if (DeviceFeatures.isWatch == null) {
            DeviceFeatures.isWatch = packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        DeviceFeatures.isWatch.booleanValue();
        if (DeviceFeatures.hasCnGoogle == null) {
            DeviceFeatures.hasCnGoogle = context.getPackageManager().hasSystemFeature("cn.google");
        }
        boolean checkPlayStore;
        if (!(DeviceFeatures.hasCnGoogle && Build.VERSION.SDK_INT >= 30)) {
            // The IoT/embedded probe runs only when the cn.google rule has not already turned the
            // Store check off.
            if (DeviceFeatures.isIotOrEmbedded == null) {
                DeviceFeatures.isIotOrEmbedded = context.getPackageManager().hasSystemFeature("android.hardware.type.iot")
                        || context.getPackageManager().hasSystemFeature("android.hardware.type.embedded");
            }
            checkPlayStore = !DeviceFeatures.isIotOrEmbedded;
        } else {
            checkPlayStore = false;
        }
        // A negative minimum makes checkArgument throw IllegalArgumentException.
        Preconditions.checkArgument(minApkVersion >= 0);
        String packageName2 = context.getPackageName();
        PackageManager packageManager2 = context.getPackageManager();
        int i;
        // Leaving statusCheck means i is already set; leaving signatureCheck instead sets
        // failureMessage and falls through to the logging below, which turns every such failure
        // into 9.
        statusCheck: {
            String failureMessage;
            signatureCheck: {
                PackageInfo packageInfo;
                if (checkPlayStore) {
                    try {
                        // A missing Play Store is treated like a signature failure (9), not like
                        // missing services (1).
                        packageInfo = packageManager2.getPackageInfo("com.android.vending", 8256);
                    } catch (PackageManager.NameNotFoundException unused) {
                        failureMessage = " requires the Google Play Store, but it is missing.";
                        break signatureCheck;
                    }
                } else {
                    // With the Store check off, packageInfo stays null and every Store comparison
                    // below is skipped.
                    packageInfo = null;
                }
                PackageInfo packageInfo3;
                try {
                    // Only this lookup failing (or the later application-info lookup) gives 1, the
                    // one code later examined for a pending install.
                    packageInfo3 = packageManager2.getPackageInfo("com.google.android.gms", 64);
                } catch (PackageManager.NameNotFoundException unused2) {
                    Log.w("GooglePlayServicesUtil", String.valueOf(packageName2).concat(" requires Google Play services, but they are missing."));
                    i = 1;
                    break statusCheck;
                }
                GoogleSignatureVerifier signatureVerifier = GoogleSignatureVerifier.getInstance(context);
                // Play services is verified before the Store; the first failing check decides the
                // logged message.
                if (!signatureVerifier.isGooglePublicSignedPackage(packageInfo3)) {
                    failureMessage = " requires Google Play services, but their signature is invalid.";
                    break signatureCheck;
                }
                if (checkPlayStore) {
                    Preconditions.checkNotNull(packageInfo);
                    if (!signatureVerifier.isGooglePublicSignedPackage(packageInfo)) {
                        failureMessage = " requires Google Play Store, but its signature is invalid.";
                        break signatureCheck;
                    }
                }
                // Only the first signature of each package is compared; packageInfo is non-null
                // here because checkNotNull has passed.
                if (checkPlayStore && packageInfo != null && !packageInfo.signatures[0].equals(packageInfo3.signatures[0])) {
                    failureMessage = " requires Google Play Store, but its signature doesn't match that of Google Play services.";
                    break signatureCheck;
                }
                // Versions are compared after integer division drops their last three digits, with
                // -1 kept as is. Example: installed 12451010 gives 12451 and required 12451000
                // gives 12451, so it passes; installed 12438000 gives 12438, which is less, and
                // returns 2.
                int i2 = packageInfo3.versionCode;
                int i3 = i2 == -1 ? -1 : i2 / 1000;
                int i4 = minApkVersion == -1 ? -1 : minApkVersion / 1000;
                if (i3 < i4) {
                    Log.w("GooglePlayServicesUtil", "Google Play services out of date for " + packageName2 + ".  Requires " + minApkVersion + " but found " + i2);
                    i = 2;
                    break statusCheck;
                }
                // The PackageInfo may carry no ApplicationInfo, so it is fetched separately; if
                // the package is gone by then, the result is 1.
                ApplicationInfo applicationInfo = packageInfo3.applicationInfo;
                if (applicationInfo == null) {
                    try {
                        applicationInfo = packageManager2.getApplicationInfo("com.google.android.gms", 0);
                    } catch (PackageManager.NameNotFoundException e2) {
                        Log.wtf("GooglePlayServicesUtil", String.valueOf(packageName2).concat(" requires Google Play services, but they're missing when getting application info."), e2);
                        i = 1;
                        break statusCheck;
                    }
                }
                // Installed, signed and new enough: the enabled flag alone picks 3 or 0.
                if (!applicationInfo.enabled) {
                    i = 3;
                } else {
                    i = 0;
                }
                break statusCheck;
            }
            Log.w("GooglePlayServicesUtil", String.valueOf(packageName2).concat(failureMessage));
            i = 9;
        }

        // a missing package counts as updating while an install session for it exists or it is enabled
        boolean pendingInstall = true;
        // i is never 18 at this point, so only 1 can become 18; any other code clears
        // pendingInstall and is returned unchanged.
        if (i != 18) {
            if (i != 1) {
                pendingInstall = false;
            } else {
                sessionCheck: {
                    List<PackageInstaller.SessionInfo> allSessions;
                    try {
                        // Any exception while listing install sessions counts as no install
                        // pending.
                        allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
                    } catch (Exception unused4) {
                        pendingInstall = false;
                        break sessionCheck;
                    }
                    for (PackageInstaller.SessionInfo info : allSessions) {
                        if ("com.google.android.gms".equals(info.getAppPackageName())) {
                            // A session for Play services leaves pendingInstall true, so 18 is
                            // returned.
                            break sessionCheck;
                        }
                    }
                    PackageManager packageManager3 = context.getPackageManager();
                    try {
                        // Without such a session, the enabled flag from a second lookup decides;
                        // not found means no install is pending.
                        pendingInstall = packageManager3.getApplicationInfo("com.google.android.gms", 8192).enabled;
                    } catch (PackageManager.NameNotFoundException unused3) {
                        pendingInstall = false;
                    }
                }
            }
        }
        if (pendingInstall) {
            return 18;
        }
        return i;
    }

}
