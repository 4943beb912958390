/*
 * Holds the fragment_slot views a page reads: its root RelativeLayout, the progress bar and the
 * WebView.
 */
package navigation;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/** The views of the fragment_slot layout. */
public final class SlotFragmentBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final WebView webView;

    public SlotFragmentBinding(RelativeLayout root, ProgressBar progressBar, WebView webView, int layoutIndex) {
        this.root = root;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
