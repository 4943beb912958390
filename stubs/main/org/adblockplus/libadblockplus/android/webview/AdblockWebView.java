/*
 * Stand-in for the Adblock Plus WebView (org.adblockplus:adblock-android-webview is not served by the registry):
 * a plain WebView with the constructors layout inflation needs. The app calls only WebView's members on it,
 * so pages load without ad filtering.
 */
package org.adblockplus.libadblockplus.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdblockWebView extends WebView {
    public AdblockWebView(Context context) {
        super(context);
    }

    public AdblockWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdblockWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
