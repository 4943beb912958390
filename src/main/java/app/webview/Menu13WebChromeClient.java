/*
 * Swaps menu13Fragment's page for a fullscreen view from the WebView. Showing adds that view to
 * customViewContainer, makes the container visible and hides the customView field's view. Hiding
 * reverses this. Each callback looks up the binding through the fragment when it runs.
 */
package app.webview;

import android.view.View;
import android.webkit.WebChromeClient;

import com.IXLETO.ui.sub_menu1.menu13Fragment;

import databinding.MenuBinding;

public final class Menu13WebChromeClient extends WebChromeClient {
    public final menu13Fragment fragment;
    /**
     * This is the view hidden while fullscreen is on and restored when it ends.
     */
    public final View customView;

    public Menu13WebChromeClient(menu13Fragment fragment, View customView) {
        this.fragment = fragment;
        this.customView = customView;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding binding = fragment.binding;
        binding.customViewContainer.setVisibility(View.GONE);
        // Clearing the container means each show starts from an empty container.
        binding.customViewContainer.removeAllViews();
        customView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // The callback is handed only to super and is not kept.
        super.onShowCustomView(view, callback);
        MenuBinding binding = fragment.binding;
        binding.customViewContainer.setVisibility(View.VISIBLE);
        customView.setVisibility(View.GONE);
        binding = fragment.binding;
        // The fullscreen view is shown inside the container
        binding.customViewContainer.addView(view);
    }
}
