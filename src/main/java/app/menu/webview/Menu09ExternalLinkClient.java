/*
 * Handles two WebView events for its fragment. HTTP authentication challenges from the proxy host
 * receive the stored credentials, and those from other hosts are cancelled. Taps on chat, social,
 * mail or phone links start an ACTION_VIEW intent through the fragment, and the WebView loads all
 * other URLs.
 */
package app.menu.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu0.menu09Fragment;
import kotlin.text.StringsKt;
import util.LinkHosts;

public final class Menu09ExternalLinkClient extends WebViewClient {

    /**
     * The values are stored as Objects and converted with String.valueOf only when used, so a null
     * becomes the text "null".
     */
    public final Object username;
    public final Object password;
    public final Object proxyHost;
    public final menu09Fragment fragment;

    public Menu09ExternalLinkClient(Object username, Object password, Object proxyHost, menu09Fragment fragment) {
        super();
        this.username = username;
        this.password = password;
        this.proxyHost = proxyHost;
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The comparison is exact and case-sensitive, and the realm is not checked; any other host
        // is answered with cancel.
        if (!String.valueOf(proxyHost).equals(host)) {
            handler.cancel(); // only the proxy is given the proxy's credentials
            return;
        }
        handler.proceed(String.valueOf(username), String.valueOf(password));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Each startsWith call is case-sensitive because ignoreCase is false, so "Tg:x" would not
        // match "tg:"; LinkHosts.isOn handles the host checks.
        String url = request.getUrl().toString();

        // Chat, social, mail and phone links are handed to an external app
        if (StringsKt.startsWith(url, "whatsapp:", false)
                || LinkHosts.isOn(url, "facebook.com")
                || StringsKt.startsWith(url, "line:", false) || LinkHosts.isOn(url, "line.me")
                || StringsKt.startsWith(url, "mailto:", false)
                || StringsKt.startsWith(url, "tel:", false)
                || StringsKt.startsWith(url, "tg:", false)) {

            Intent i = new Intent(android.content.Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));

            // If no app can handle the intent, startActivity throws ActivityNotFoundException, and
            // catching it keeps the fragment from crashing.
            try {
                fragment.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // no app on the device opens this link: the page stays as it is
            }
            // true stops the WebView from loading this URL itself.
            return true;
        }

        // false leaves loading to the WebView.
        return false;
    }
}
