package app.menu;

import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import a7.g_2;
import com.IXLETO.ui.sub_menu2.menu30Fragment;
import t7.f_2;
import t7.h_2;

public final class Menu30ExternalLinkClient extends WebViewClient {
    public final Object $password;
    public final menu30Fragment this$0;
    public final Object $username;

    public Menu30ExternalLinkClient(Object username, Object password, menu30Fragment fragment) {
        this.$username = username;
        this.$password = password;
        this.this$0 = fragment;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        g_2.z("view", view, "handler", handler, "host", host, "realm", realm);
        handler.proceed(String.valueOf(this.$username), String.valueOf(this.$password));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = g_2.k(request, "request!!.url.toString()");
        // Messenger, social, mail and phone links are handed to an external app
        if (f_2.L(url, "whatsapp:") || h_2.M(url, "facebook") || h_2.M(url, "line") || f_2.L(url, "mailto:") || f_2.L(url, "tel:") || f_2.L(url, "tg:")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            this.this$0.startActivity(intent);
            return true;
        }
        return false;
    }
}
