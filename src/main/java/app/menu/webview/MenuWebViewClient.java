/*
 * Gives a web view two behaviours: answering HTTP authentication prompts and sending certain links
 * to other apps. The credentials and the expected host are fixed at construction, and a prompt
 * from any other host is cancelled. A url that matches one of the listed schemes or hosts is
 * wrapped in a VIEW intent and started through the fragment. Every other url keeps loading inside
 * the web view.
 */
package app.menu.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu0.menu07Fragment;
import util.BundleJsonUtils;
import util.LinkHosts;

public final class MenuWebViewClient extends WebViewClient {
    public final menu07Fragment fragment;
    /**
     * These fields are held as Object and turned into text only when used, so a null value becomes
     * the text "null".
     */
    public final Object password;
    public final Object proxyHost;
    public final Object username;

    public MenuWebViewClient(Object object0, Object object1, Object proxyHost, menu07Fragment fragment0) {
        this.username = object0;
        this.password = object1;
        this.proxyHost = proxyHost;
        this.fragment = fragment0;
    }

    @Override  // android.webkit.WebViewClient
    public void onReceivedHttpAuthRequest(WebView webView0, HttpAuthHandler httpAuthHandler0, String s, String s1) {
        BundleJsonUtils.checkFourNotNull("view", webView0, "handler", httpAuthHandler0, "host", s, "realm", s1);
        // The host comparison is exact and case-sensitive, so a host that differs only in letter
        // case is cancelled.
        if (!String.valueOf(this.proxyHost).equals(s)) {
            httpAuthHandler0.cancel(); // only the proxy is given the proxy's credentials
            return;
        }
        httpAuthHandler0.proceed(String.valueOf(this.username), String.valueOf(this.password));
    }

    @Override  // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView0, WebResourceRequest webResourceRequest0) {
        String s = BundleJsonUtils.urlString(webResourceRequest0, "request!!.url.toString()");
        // Links for messaging, mail and phone apps are handed to an external app
        if(!s.startsWith("whatsapp:") && !LinkHosts.isOn(s, "facebook.com") && !s.startsWith("line:") && !LinkHosts.isOn(s, "line.me") && !s.startsWith("mailto:") && !s.startsWith("tel:") && !s.startsWith("tg:")) {
            // Returning false lets the web view load the url itself. A url starting with "tel:"
            // fails this whole test and goes to the intent path instead.
            return false;
        }
        Intent intent0 = new Intent("android.intent.action.VIEW");
        intent0.setData(Uri.parse(s));
        try {
            this.fragment.startActivity(intent0);
        } catch (ActivityNotFoundException e) {
            // no app on the device opens this link: the page stays as it is
        }
        // True is returned even when no app took the intent, so the web view never loads these
        // links itself.
        return true;
    }
}
