/*
 * Swaps a web page's full-screen content (such as video) in and out of view. onShowCustomView puts
 * the given view into the fragment's customViewContainer and hides the normal container.
 * onHideCustomView reverses this, so each show is expected to be followed by a hide.
 */
package app.menu.webview;

import android.view.View;
import android.webkit.WebChromeClient;

import com.IXLETO.ui.sub_menu0.menu07Fragment;

public final class FullscreenChromeClient extends WebChromeClient {

    public final menu07Fragment fragment;
    public final View container;

    public FullscreenChromeClient(menu07Fragment fragment, View container) {
        super();
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        fragment.binding.customViewContainer.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        // The view is added only after the containers switch visibility.
        fragment.binding.customViewContainer.addView(view);
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        fragment.binding.customViewContainer.setVisibility(View.GONE);
        // Clearing the holder lets the next show start empty rather than stacking views.
        fragment.binding.customViewContainer.removeAllViews();
        container.setVisibility(View.VISIBLE);
    }

}
