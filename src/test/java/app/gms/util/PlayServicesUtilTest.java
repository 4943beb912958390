/*
 * Checks PlayServicesUtil.getErrorCode under Robolectric. The tests install store and Play
 * services packages into the shadow package manager and edit the app's own manifest meta-data.
 * Each package is signed either with a certificate read from the google-release.pem resource or
 * with arbitrary bytes. setUp clears the cached manifest read before every test. Each test then
 * asserts the returned code, the thrown exception or the last logged warning.
 */
package app.gms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import support.ManifestMetadata;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesUtilTest {
    private static final String PLAY_SERVICES = "com.google.android.gms";
    private static final String PLAY_STORE = "com.android.vending";
    private static final String VERSION_KEY = "com.google.android.gms.version";

    private Context context;
    private ShadowPackageManager packages;
    private Signature google;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        packages = shadowOf(context.getPackageManager());
        // the manifest value is read once per process: read this test's manifest
        ManifestMetadata.loaded = false;
        // Lines starting with '#' or '-----' are dropped and the rest joined, which leaves only
        // the base64 body of the certificate to decode into signature bytes.
        try (BufferedReader pem = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("google-release.pem"), StandardCharsets.US_ASCII))) {
            String base64 = pem.lines().filter(line -> !line.startsWith("#") && !line.startsWith("-----"))
                    .collect(Collectors.joining());
            google = new Signature(Base64.getDecoder().decode(base64));
        }
    }

    /**
     * Builds a package record with one signature and a long version code. Installing a name again
     * replaces the earlier record, and the last test relies on that.
     */
    private void install(String packageName, Signature signature, long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.setLongVersionCode(versionCode);
        info.signatures = new Signature[] {signature};
        packages.installPackage(info);
    }

    @Test
    public void manifestWithoutOrWithAnotherVersionThrows() {
        // With the version key gone, getErrorCode throws instead of returning a code.
        Bundle metaData = packages.getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
        metaData.remove(VERSION_KEY);
        assertThrows(GooglePlayServicesMissingManifestValueException.class, () -> PlayServicesUtil.getErrorCode(context, 0));

        // Without this reset, the second call would reuse the result cached by the first read.
        ManifestMetadata.loaded = false;
        metaData.putInt(VERSION_KEY, 12000000);
        GooglePlayServicesIncorrectManifestValueException wrong = assertThrows(
                GooglePlayServicesIncorrectManifestValueException.class, () -> PlayServicesUtil.getErrorCode(context, 0));
        // The exception carries the value found in the manifest.
        assertEquals(12000000, wrong.getActualVersion());
    }

    @Test
    public void missingPlayServicesIsUpdatingWhileAnInstallSessionExists() throws Exception {
        // With only the store installed the code is 1. A pending install session for the Play
        // services package turns the same call into 18.
        install(PLAY_STORE, google, 1);
        assertEquals(1, PlayServicesUtil.getErrorCode(context, 0));

        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(PLAY_SERVICES);
        context.getPackageManager().getPackageInstaller().createSession(params);
        assertEquals(18, PlayServicesUtil.getErrorCode(context, 0));
    }

    @Test
    public void installedPlayServicesIsReadyOutOfDateOrDisabled() {
        install(PLAY_STORE, google, 1);
        install(PLAY_SERVICES, google, 12451000);
        // The installed 12451000 gives 0 against CLIENT_VERSION_CODE and 2 against a required
        // 13000000, which exceeds it.
        assertEquals(0, PlayServicesUtil.getErrorCode(context, PlayServicesUtil.CLIENT_VERSION_CODE));
        assertEquals(2, PlayServicesUtil.getErrorCode(context, 13000000));

        // Disabling the package gives 3 even when the required version is 0.
        context.getPackageManager().setApplicationEnabledSetting(PLAY_SERVICES, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        assertEquals(3, PlayServicesUtil.getErrorCode(context, 0));
    }

    @Test
    public void missingStoreOrForeignSignatureIsInvalid() {
        // Four arbitrary bytes make a signature unlike the one read in setUp.
        Signature foreign = new Signature(new byte[] {1, 2, 3, 4});
        install(PLAY_SERVICES, google, 12451000);
        // All three setups return 9. Only the logged warning tells them apart: store missing,
        // store signature, then Play services signature.
        assertEquals(9, PlayServicesUtil.getErrorCode(context, 0));
        assertEquals(context.getPackageName() + " requires the Google Play Store, but it is missing.", lastWarning());

        install(PLAY_STORE, foreign, 1);
        assertEquals(9, PlayServicesUtil.getErrorCode(context, 0));
        assertEquals(context.getPackageName() + " requires Google Play Store, but its signature is invalid.", lastWarning());

        install(PLAY_STORE, google, 1);
        install(PLAY_SERVICES, foreign, 12451000);
        assertEquals(9, PlayServicesUtil.getErrorCode(context, 0));
        assertEquals(context.getPackageName() + " requires Google Play services, but their signature is invalid.", lastWarning());
    }

    private static String lastWarning() {
        // Throws IndexOutOfBoundsException when nothing was logged under the tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GooglePlayServicesUtil");
        return logs.get(logs.size() - 1).msg;
    }
}
