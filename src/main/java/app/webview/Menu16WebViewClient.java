package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu1.menu16Fragment;

import util.BundleJsonUtils;
import util.LinkHosts;

/**
 * Holds credentials for the host named proxyHost and sends the listed link types to outside apps.
 */
public final class Menu16WebViewClient extends WebViewClient {
    public final Object username;
    public final Object password;
    public final Object proxyHost;
    public final menu16Fragment hostFragment;

    public Menu16WebViewClient(Object username, Object password, Object proxyHost, menu16Fragment fragment) {
        super();
        this.username = username;
        this.password = password;
        this.proxyHost = proxyHost;
        this.hostFragment = fragment;
    }

    // Answers every HTTP auth challenge with the stored credentials.
    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        BundleJsonUtils.checkFourNotNull("view", webView, "handler", httpAuthHandler, "host", host, "realm", realm);
        // Only a challenge whose host equals the string form of proxyHost gets the credentials. A
        // null proxyHost compares as "null". The username and password are passed in the same
        // string form.
        if (!String.valueOf(this.proxyHost).equals(host)) {
            httpAuthHandler.cancel(); // only the proxy is given the proxy's credentials
            return;
        }
        httpAuthHandler.proceed(String.valueOf(this.username), String.valueOf(this.password));
    }

    // Messenger, social, mail and phone links are handed to an external app.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String url = BundleJsonUtils.urlString(webResourceRequest, "request!!.url.toString()");
        // Scheme checks are case-sensitive prefixes, and facebook.com and line.me are matched by
        // LinkHosts.isOn. Any other URL returns false, so the web view loads it itself.
        if (!url.startsWith("whatsapp:") && !LinkHosts.isOn(url, "facebook.com") && !url.startsWith("line:") && !LinkHosts.isOn(url, "line.me") && !url.startsWith("mailto:") && !url.startsWith("tel:") && !url.startsWith("tg:")) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        try {
            this.hostFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app on the device opens this link: the page stays as it is
        }
        // Returns true even when no app could open the link, so the web view never loads these
        // URLs.
        return true;
    }
}
