/*
 * Filters authentication and navigation for the fragment's WebView. onReceivedHttpAuthRequest
 * proceeds with the stored username and password only for the host equal to proxyHost, and cancels
 * every other request. shouldOverrideUrlLoading keeps ordinary pages in the WebView. It hands
 * messaging, social, mail and phone links to outside apps through a VIEW intent launched from the
 * fragment.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu2.menu23Fragment;
import util.BundleJsonUtils;
import util.LinkHosts;

public final class Menu23WebViewClient extends WebViewClient {
    public final Object username;
    public final Object password;
    public final Object proxyHost;
    public final menu23Fragment fragment;

    /**
     * The first two arguments are the username and password. All three credential values are held
     * as objects and turned into strings with String.valueOf at use.
     */
    public Menu23WebViewClient(final Object obj, final Object obj2, final Object proxyHost, final menu23Fragment menu23fragment) {
        super();
        this.username = obj;
        this.password = obj2;
        this.proxyHost = proxyHost;
        this.fragment = menu23fragment;
    }

    /**
     * str names the host requesting authentication. The comparison is exact and case sensitive,
     * and anything else is cancelled.
     */
    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        if (!String.valueOf(this.proxyHost).equals(str)) {
            httpAuthHandler.cancel(); // only the proxy is given the proxy's credentials
            return;
        }
        httpAuthHandler.proceed(String.valueOf(this.username), String.valueOf(this.password));
    }

    // Messaging, social, mail and phone links are handed to external apps
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        // Returning false hands the URL to the WebView to load, while true marks it as handled.
        // startsWith makes the scheme checks case sensitive and start-anchored, and the
        // facebook.com and line.me hosts are tested by LinkHosts.isOn.
        String url = BundleJsonUtils.urlString(webResourceRequest, "request!!.url.toString()");
        if (!url.startsWith("whatsapp:") && !LinkHosts.isOn(url, "facebook.com") && !url.startsWith("line:") && !LinkHosts.isOn(url, "line.me") && !url.startsWith("mailto:") && !url.startsWith("tel:") && !url.startsWith("tg:")) {
            return false;
        }
        // A tg: link, say, is parsed into the intent's data so that a matching app can open it
        // with ACTION_VIEW.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        try {
            this.fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app on the device opens this link: the page stays as it is
        }
        // The method reports the link as handled even if launching failed, so the WebView never
        // loads these schemes.
        return true;
    }

}
