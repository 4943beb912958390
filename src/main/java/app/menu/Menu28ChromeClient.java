/*
 * Switches between the fragment's page and a full-screen custom view from the WebView.
 * onShowCustomView hides contentView and adds the given view to the binding's customViewContainer.
 * onHideCustomView hides and clears the container and shows contentView once more. Both callbacks
 * need the fragment's binding to have been set.
 */
package app.menu;

import android.view.View;
import android.webkit.WebChromeClient;

import com.IXLETO.ui.sub_menu2.menu28Fragment;
import databinding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Menu28ChromeClient extends WebChromeClient {
    public final menu28Fragment fragment;
    public final View contentView;

    /**
     * Keeps the fragment, to reach its binding and container, and the view that is hidden during a
     * custom view.
     */
    public Menu28ChromeClient(final menu28Fragment menu28fragment, final View view) {
        super();
        this.fragment = menu28fragment;
        this.contentView = view;
    }

    /**
     * A null binding throws UninitializedPropertyAccessException. The container is made visible
     * and the page hidden before the view is attached.
     */
    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        MenuBinding b = this.fragment.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        b.customViewContainer.setVisibility(View.VISIBLE);
        this.contentView.setVisibility(View.GONE);
        b = this.fragment.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        b.customViewContainer.addView(view);
    }

    /**
     * Emptying the container keeps the next custom view from being added on top of an old one.
     */
    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding b = this.fragment.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        b.customViewContainer.setVisibility(View.GONE);
        b.customViewContainer.removeAllViews();
        this.contentView.setVisibility(View.VISIBLE);
    }
}
