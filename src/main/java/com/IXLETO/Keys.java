/*
 * Loads the native "api-keys" library when the class initializes and caches the string its getKeys
 * method returns. API reads that string through getUrl and decodes it as Base64.
 */
package com.IXLETO;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Keys {
    public static final Companion Companion = new Companion(null);
    private static final String url;

    static {
        System.loadLibrary("api-keys");
        Companion companion = Companion;
        url = companion.getKeys();
    }

    public static final class Companion {
        private final native String getKeys();

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String getUrl() {
            return Keys.url;
        }
    }
}
