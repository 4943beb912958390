/*
 * Answers HTTP authentication requests and sends certain links out of the WebView. A login
 * challenge from the stored proxy host gets the stored username and password, and a challenge from
 * any other host is cancelled. Messaging, mail, phone, Facebook and LINE links open in an outside
 * app through an ACTION_VIEW intent. All other URLs load in the WebView as usual.
 */
package app.menu.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu0.menu01Fragment;
import util.LinkHosts;

public final class UrlWebViewClient extends WebViewClient {

    public final Object username;
    public final Object password;
    public final Object proxyHost;
    public final menu01Fragment fragment;

    public UrlWebViewClient(Object username, Object password, Object proxyHost, menu01Fragment fragment) {
        super();
        this.username = username;
        this.password = password;
        this.proxyHost = proxyHost;
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The host is compared as text; a null proxyHost becomes "null" and so matches only a host
        // of exactly that name.
        if (!String.valueOf(proxyHost).equals(host)) {
            handler.cancel(); // only the proxy is given the proxy's credentials
            return;
        }
        // Memberikan nama pengguna dan kata sandi yang diperlukan untuk otentikasi
        handler.proceed(String.valueOf(username), String.valueOf(password));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Scheme prefixes are matched on the raw URL string; the two web sites are checked by host
        // through LinkHosts.
        if (url.startsWith("whatsapp:") || LinkHosts.isOn(url, "facebook.com") || url.startsWith("line:") || LinkHosts.isOn(url, "line.me") || url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("tg:")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            try {
                fragment.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // no app on the device opens this link: the page stays as it is
            }
            // Returning true keeps the WebView from loading the link even when no app could open
            // it.
            return true;
        } else return false;
    }
}
