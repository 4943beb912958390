/*
 * Swaps the host fragment's screen between a web page's full-screen view and its regular content
 * whenever the WebView asks for it. onShowCustomView makes the binding's customViewContainer
 * visible, hides customView and adds the page's view to the container. onHideCustomView hides and
 * empties the container and shows customView again. Both read the fragment's binding at the moment
 * of the callback, so it must be set before the page can go full screen; a null binding ends in an
 * UninitializedPropertyAccessException.
 */
package app.webview;

import android.view.View;
import android.webkit.WebChromeClient;

import com.IXLETO.ui.sub_menu1.menu20Fragment;

import databinding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Menu20ChromeClient extends WebChromeClient {
    public final menu20Fragment hostFragment;
    public final View customView;

    public Menu20ChromeClient(menu20Fragment fragment, View view) {
        super();
        this.hostFragment = fragment;
        this.customView = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding menuBinding = this.hostFragment.binding;
        if (menuBinding != null) {
            menuBinding.customViewContainer.setVisibility(View.GONE);
            // Emptying the container drops the view added on show, so a later show starts from an
            // empty container and does not stack a second view on top of the first.
            menuBinding.customViewContainer.removeAllViews();
            this.customView.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }

    // Shows the full-screen view in the container in place of the regular content.
    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        MenuBinding menuBinding = this.hostFragment.binding;
        if (menuBinding != null) {
            menuBinding.customViewContainer.setVisibility(View.VISIBLE);
            this.customView.setVisibility(View.GONE);
            MenuBinding menuBinding2 = this.hostFragment.binding;
            if (menuBinding2 != null) {
                menuBinding2.customViewContainer.addView(view);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }
}
