/*
 * Shows a custom view from the WebView, such as full-screen content, in place of the fragment's
 * page and restores the page afterwards. onShowCustomView hides contentView and adds the view to
 * the binding's customViewContainer. onHideCustomView hides and clears that container and makes
 * contentView visible again. The fragment's binding has to be set before either callback fires.
 */
package app.menu;

import android.view.View;
import android.webkit.WebChromeClient;

import com.IXLETO.ui.sub_menu2.menu23Fragment;
import databinding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Menu23ChromeClient extends WebChromeClient {
    public final menu23Fragment fragment;
    public final View contentView;

    /**
     * Keeps the fragment, for access to its binding and container, and the content view that is
     * hidden during a custom view.
     */
    public Menu23ChromeClient(final menu23Fragment menu23fragment, final View view) {
        super();
        this.fragment = menu23fragment;
        this.contentView = view;
    }

    /**
     * An unset binding throws UninitializedPropertyAccessException. The container becomes visible
     * and the page is hidden before the view is attached.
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
     * The container is emptied so that the next custom view is its only child.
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
