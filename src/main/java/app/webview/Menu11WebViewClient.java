package app.webview;

import text.ContainsKt;
import text.StartsWithKt;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu1.menu11Fragment;

public final class Menu11WebViewClient extends WebViewClient {
    public final Object username;
    public final Object password;
    public final menu11Fragment fragment;

    public Menu11WebViewClient(Object username, Object password, menu11Fragment fragment) {
        this.username = username;
        this.password = password;
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        handler.proceed(String.valueOf(username), String.valueOf(password));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String string = request.getUrl().toString();
        // Messenger, mail and phone links are handed to an external app
        if (!StartsWithKt.startsWith(string, "whatsapp:") && !ContainsKt.contains(string, "facebook") && !ContainsKt.contains(string, "line") && !StartsWithKt.startsWith(string, "mailto:") && !StartsWithKt.startsWith(string, "tel:") && !StartsWithKt.startsWith(string, "tg:")) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(string));
        fragment.startActivity(intent);
        return true;
    }
}
