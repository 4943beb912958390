package app.menu.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu0.menu01Fragment;

public final class UrlWebViewClient extends WebViewClient {

    public final Object username;
    public final Object password;
    public final menu01Fragment fragment;

    public UrlWebViewClient(Object username, Object password, menu01Fragment fragment) {
        super();
        this.username = username;
        this.password = password;
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // Memberikan nama pengguna dan kata sandi yang diperlukan untuk otentikasi
        handler.proceed(String.valueOf(username), String.valueOf(password));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.startsWith("whatsapp:") || url.contains("facebook") || url.contains("line") || url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("tg:")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            fragment.startActivity(i);
            return true;
        } else return false;
    }
}
