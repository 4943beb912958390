/*
 * Handles two WebView events for the menu05 screen. It answers HTTP authentication only for the
 * configured proxy host, and it sends messenger, mail and phone links to another app instead of
 * loading them. Credentials and host are held as Object and turned into text with String.valueOf,
 * so a null value becomes the string "null".
 */
package app.menu.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu0.menu05Fragment;

import util.BundleJsonUtils;
import util.LinkHosts;

public final class Menu05LinkWebViewClient extends WebViewClient {

    public final Object username;
    public final Object password;
    public final Object proxyHost;
    /**
     * Fragment used to start the external activity for intercepted links.
     */
    public final menu05Fragment fragment;

    public Menu05LinkWebViewClient(Object username, Object password, Object proxyHost, menu05Fragment fragment) {
        this.username = username;
        this.password = password;
        this.proxyHost = proxyHost;
        this.fragment = fragment;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        BundleJsonUtils.checkFourNotNull("view", view, "handler", handler, "host", host, "realm", realm);
        // The host must equal the proxy text exactly, case included; any other host is refused
        // with cancel and gets no credentials.
        if (!String.valueOf(this.proxyHost).equals(host)) {
            handler.cancel(); // only the proxy is given the proxy's credentials
            return;
        }
        String u = String.valueOf(this.username);
        String p = String.valueOf(this.password);
        handler.proceed(u, p);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        {
            String url = BundleJsonUtils.urlString(request, "request!!.url.toString()");

            // messenger, mail and phone links are opened by an external app
            boolean isExternalApp = url.startsWith("whatsapp:")
                    || LinkHosts.isOn(url, "facebook.com")
                    || url.startsWith("line:") || LinkHosts.isOn(url, "line.me")
                    || url.startsWith("mailto:")
                    || url.startsWith("tel:")
                    || url.startsWith("tg:");

            if (isExternalApp) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    this.fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app on the device opens this link: the page stays as it is
                }
                // True is returned even when no app took the link, so the WebView never loads
                // these URLs itself; false lets it load every other URL.
                return true;
            } else return false;

        }
    }
}
