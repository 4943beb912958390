package app.gms.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.GoogleSignatureVerifier;

/** Whether a package is signed by Google: play-services-basement's GoogleSignatureVerifier. */
public final class SignatureVerifier {
    private static volatile GoogleSignatureVerifier verifier;

    private SignatureVerifier() {
    }

    /** Sets up Google's verifier (and the certificates it checks against) for the app's context. */
    public static void initialize(Context context) {
        verifier = GoogleSignatureVerifier.getInstance(context);
    }

    /**
     * True if the package is signed with one of Google's release certificates, or with Google's
     * test certificates on a build that honours debug certificates: the public form of basement's check.
     * {@code allowTestKeys} is what the caller asks for (it always passes true); the public check
     * decides about test keys by the build, so the flag is not passed on.
     */
    public static boolean hasValidSignature(PackageInfo packageInfo, boolean allowTestKeys) {
        return verifier.isGooglePublicSignedPackage(packageInfo);
    }
}
