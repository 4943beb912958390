package app.menu.webview;

import android.view.View;
import android.webkit.WebChromeClient;

import com.IXLETO.ui.sub_menu0.menu10Fragment;
import databinding.MenuBinding;

/**
 * Swaps the page view and the binding's custom view container when the page enters or leaves full
 * screen.
 */
public final class Menu10FullscreenClient extends WebChromeClient {

    // Captured dependencies:
    public final menu10Fragment fragment;
    public final View view;

    public Menu10FullscreenClient(menu10Fragment fragment, View view) {
        super();
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();

        // Leave full screen: hide the custom view container and show the page again
        MenuBinding bindingMpoplay = fragment.binding;
        bindingMpoplay.customViewContainer.setVisibility(View.GONE);
        // Emptying the container keeps at most one custom view in it; otherwise the next
        // onShowCustomView would add beside the old one.
        bindingMpoplay.customViewContainer.removeAllViews();

        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);

        // Enter full screen: show the custom view in its container instead of the page
        MenuBinding bindingMpoplay = fragment.binding;
        bindingMpoplay.customViewContainer.setVisibility(View.VISIBLE);

        // this.view is the page, while the parameter view is the custom view placed in the
        // container.
        this.view.setVisibility(View.GONE);

        bindingMpoplay = fragment.binding;
        bindingMpoplay.customViewContainer.addView(view);
    }
}
