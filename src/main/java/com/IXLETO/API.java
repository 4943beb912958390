package com.IXLETO;

import android.app.Application;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import m7.e_2;
import m7.j_2;

import o.g_2;

import t7.a_2;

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
            j_2.d("getDecoder().decode(Keys.url)", decodedUrl);
            Charset charset = a_2.a;
            url = new String(decodedUrl, charset);
            // The token is the hex SHA-256 of "branchId+mobileApps+currencyId"
            byte[] bytes = (branchId + "+mobileApps+" + currencyId).getBytes(charset);
            j_2.d("this as java.lang.String).getBytes(charset)", bytes);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            j_2.d("getInstance(\"SHA-256\").d…urrencyId\".toByteArray())", digest);
            String str = "";
            for (byte value : digest) {
                StringBuilder builder = g_2.b(str);
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
                j_2.d("format(this, *args)", format);
                builder.append(format);
                str = builder.toString();
            }
            token = str;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(e_2 marker) {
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
