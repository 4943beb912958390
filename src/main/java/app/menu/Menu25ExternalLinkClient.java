/*
 * Handles navigation and HTTP authentication for a WebView shown by menu25Fragment.
 * onReceivedHttpAuthRequest answers a challenge with the stored username and password only when
 * the challenge host equals the stored proxy host. shouldOverrideUrlLoading sends messenger,
 * social, mail and phone links to another app through a VIEW intent started from the fragment, and
 * lets the WebView load every other URL itself.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.BundleJsonUtils;
import com.IXLETO.ui.sub_menu2.menu25Fragment;
import util.LinkHosts;

public final class Menu25ExternalLinkClient extends WebViewClient {
    /**
     * Credentials and proxy host are held as Object and turned into text with String.valueOf
     * wherever they are used, so a null field becomes the text null rather than an exception.
     */
    public final Object password;
    public final Object proxyHost;
    public final menu25Fragment fragment;
    public final Object username;

    public Menu25ExternalLinkClient(Object username, Object password, Object proxyHost, menu25Fragment fragment) {
        this.username = username;
        this.password = password;
        this.proxyHost = proxyHost;
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        BundleJsonUtils.checkFourNotNull("view", view, "handler", handler, "host", host, "realm", realm);
        // The match is exact and case-sensitive, so a host that differs from the stored one only
        // in letter case is cancelled.
        if (!String.valueOf(this.proxyHost).equals(host)) {
            handler.cancel(); // only the proxy is given the proxy's credentials
            return;
        }
        handler.proceed(String.valueOf(this.username), String.valueOf(this.password));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = BundleJsonUtils.urlString(request, "request!!.url.toString()");
        // Messenger, social, mail and phone links are handed to an external app
        if (url.startsWith("whatsapp:") || LinkHosts.isOn(url, "facebook.com") || url.startsWith("line:") || LinkHosts.isOn(url, "line.me") || url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("tg:")) {
            // A VIEW intent carrying the URL as data lets the system choose the app registered for
            // that scheme or host.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            try {
                this.fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app on the device opens this link: the page stays as it is
            }
            // Returning true stops the WebView from loading the link itself, even when no app took
            // the intent, so the page does not navigate.
            return true;
        }
        return false;
    }
}
