/*
 * Computes two app-wide strings once, when the class initializes: a base URL decoded from the
 * Base64 text that Keys gets from native code, and a token that is the lowercase hex SHA-256 of
 * branchId, "+mobileApps+" and currencyId. Callers read both through the Companion getters, which
 * return the stored values without recomputing them.
 */
package com.IXLETO;

import android.app.Application;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.BindingErrors;

import kotlin.text.Charsets;

public final class API extends Application {
    public static final String branchId = "1368";
    public static final String currencyId = "1";
    public static final Companion Companion = new Companion(null);
    private static final String url;
    private static final String token;

    static {
        try {
            // The base URL comes Base64-encoded from the native key library
            byte[] decodedUrl = Base64.getDecoder().decode(Keys.Companion.getUrl());
            BindingErrors.checkNotNullExpressionValue("getDecoder().decode(Keys.url)", decodedUrl);
            Charset charset = Charsets.UTF_8;
            url = new String(decodedUrl, charset);
            // The token is the hex SHA-256 of "branchId+mobileApps+currencyId"
            byte[] bytes = (branchId + "+mobileApps+" + currencyId).getBytes(charset);
            BindingErrors.checkNotNullExpressionValue("this as java.lang.String).getBytes(charset)", bytes);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            BindingErrors.checkNotNullExpressionValue("getInstance(\"SHA-256\").d…urrencyId\".toByteArray())", digest);
            String str = "";
            for (byte value : digest) {
                StringBuilder builder = new StringBuilder(str);
                // %02x on a Byte adds 256 to negative values, so -1 gives "ff" and 10 gives "0a".
                // The 32-byte digest therefore becomes 64 hex characters.
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
                BindingErrors.checkNotNullExpressionValue("format(this, *args)", format);
                builder.append(format);
                str = builder.toString();
            }
            token = str;
        } catch (Throwable thrown) {
            // Any failure leaves the initializer unchanged, including a checked
            // NoSuchAlgorithmException.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is. The return type only lets
        // callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String getToken() {
            return API.token;
        }

        public final String getUrl() {
            return API.url;
        }
    }
}
