package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

/** The views of a fragment_menuNN layout (one binding for all thirty; the index names the layout). */
public final class MenuBinding {
    public final RelativeLayout root;
    public final FrameLayout customViewContainer;
    public final ProgressBar progressBar;
    public final AdblockWebView webView;

    public MenuBinding(RelativeLayout root, FrameLayout customViewContainer, ProgressBar progressBar,
                       AdblockWebView webView, int layoutIndex) {
        this.root = root;
        this.customViewContainer = customViewContainer;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
