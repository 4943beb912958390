package app.menu;

import text.ContainsKt;
import text.StartsWithKt;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu2.menu29Fragment;
import util.BundleJsonUtils;

public final class Menu29WebViewClient extends WebViewClient {
    public final Object username;
    public final Object password;
    public final menu29Fragment fragment;

    public Menu29WebViewClient(final Object obj, final Object obj2, final menu29Fragment menu29fragment) {
        super();
        this.username = obj;
        this.password = obj2;
        this.fragment = menu29fragment;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        httpAuthHandler.proceed(String.valueOf(this.username), String.valueOf(this.password));
    }

    // Messaging, social, mail and phone links are handed to external apps
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        String url = BundleJsonUtils.requireNotNull(webResourceRequest, "request!!.url.toString()");
        if (!StartsWithKt.startsWith(url, "whatsapp:") && !ContainsKt.contains(url, "facebook") && !ContainsKt.contains(url, "line") && !StartsWithKt.startsWith(url, "mailto:") && !StartsWithKt.startsWith(url, "tel:") && !StartsWithKt.startsWith(url, "tg:")) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        this.fragment.startActivity(intent);
        return true;
    }

}
