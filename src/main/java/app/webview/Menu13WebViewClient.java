/*
 * Steers menu13Fragment's WebView. The stored username and password answer auth challenges only
 * from a host equal to proxyHost, and other challenges are cancelled. URLs with messenger, mail or
 * phone prefixes, or tied to facebook.com or line.me by LinkHosts.isOn, are opened through an
 * ACTION_VIEW intent. Everything else loads in the page.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu1.menu13Fragment;
import util.LinkHosts;

public final class Menu13WebViewClient extends WebViewClient {
    /**
     * These are held as Object and converted with String.valueOf at use, so null becomes "null".
     */
    public final Object username;
    public final Object password;
    public final Object proxyHost;
    public final menu13Fragment fragment;

    public Menu13WebViewClient(Object username, Object password, Object proxyHost, menu13Fragment fragment) {
        this.username = username;
        this.password = password;
        this.proxyHost = proxyHost;
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // Equality is exact and case-sensitive. A null proxyHost is compared as the text "null".
        if (!String.valueOf(proxyHost).equals(host)) {
            handler.cancel(); // only the proxy is given the proxy's credentials
            return;
        }
        handler.proceed(String.valueOf(username), String.valueOf(password));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String string = request.getUrl().toString();
        // Messenger, mail and phone links are handed to an external app
        if (!string.startsWith("whatsapp:") && !LinkHosts.isOn(string, "facebook.com") && !string.startsWith("line:") && !LinkHosts.isOn(string, "line.me") && !string.startsWith("mailto:") && !string.startsWith("tel:") && !string.startsWith("tg:")) {
            // False lets the WebView load the URL itself.
            return false;
        }
        // The whole URL is set as data, so the system picks the target app from its scheme or
        // host.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(string));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app on the device opens this link: the page stays as it is
        }
        // True is returned even when no app exists, so the WebView does not load the link itself.
        return true;
    }
}
