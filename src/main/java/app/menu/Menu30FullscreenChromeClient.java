/*
 * Switches menu30Fragment's layout between its normal content and the fullscreen view a WebView
 * supplies. onShowCustomView puts that view into the binding's custom view container, shows the
 * container and hides the toolbar. onHideCustomView hides and empties the container and shows the
 * toolbar again. Both need the fragment's binding to be set, and throw when it is null.
 */
package app.menu;

import android.view.View;
import android.webkit.WebChromeClient;

import com.IXLETO.ui.sub_menu2.menu30Fragment;
import databinding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Menu30FullscreenChromeClient extends WebChromeClient {
    /**
     * The toolbar's visibility is always set opposite to the fullscreen container's.
     */
    public final View toolbar;
    public final menu30Fragment fragment;

    public Menu30FullscreenChromeClient(menu30Fragment fragment, View view) {
        this.fragment = fragment;
        this.toolbar = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        binding.customViewContainer.setVisibility(View.GONE);
        // Every child is removed, not only the last shown view, so the container starts empty at
        // the next onShowCustomView.
        binding.customViewContainer.removeAllViews();
        this.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        MenuBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        binding.customViewContainer.setVisibility(View.VISIBLE);
        this.toolbar.setVisibility(View.GONE);
        MenuBinding currentBinding = fragment.binding;
        if (currentBinding != null) {
            currentBinding.customViewContainer.addView(view);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }
}
