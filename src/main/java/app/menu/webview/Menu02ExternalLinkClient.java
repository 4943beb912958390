package app.menu.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IXLETO.ui.sub_menu0.menu02Fragment;
import kotlin.text.StringsKt;

public final class Menu02ExternalLinkClient extends WebViewClient {

    public final Object username;
    public final Object password;
    public final menu02Fragment fragment;

    public Menu02ExternalLinkClient(Object username, Object password, menu02Fragment fragment) {
        super();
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
        String url = request.getUrl().toString();

        // Chat, social, mail and phone links are handed to an external app
        if (StringsKt.startsWith(url, "whatsapp:", false)
                || StringsKt.contains(url, "facebook", false)
                || StringsKt.contains(url, "line", false)
                || StringsKt.startsWith(url, "mailto:", false)
                || StringsKt.startsWith(url, "tel:", false)
                || StringsKt.startsWith(url, "tg:", false)) {

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));

            fragment.startActivity(i);
            return true;
        }

        return false;
    }
}
