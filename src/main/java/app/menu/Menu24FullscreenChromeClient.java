package app.menu;

import android.view.View;
import android.webkit.WebChromeClient;

import com.IXLETO.ui.sub_menu2.menu24Fragment;
import databinding.WebViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Menu24FullscreenChromeClient extends WebChromeClient {
    public final View $customViewContainer;
    public final menu24Fragment this$0;

    public Menu24FullscreenChromeClient(menu24Fragment fragment, View view) {
        this.this$0 = fragment;
        this.$customViewContainer = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        WebViewBinding binding = this.this$0.bindingMpoplay;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        binding.fullscreenContainer.setVisibility(8);
        this.$customViewContainer.setVisibility(0);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        menu24Fragment fragment = this.this$0;
        WebViewBinding binding = fragment.bindingMpoplay;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        binding.fullscreenContainer.setVisibility(0);
        this.$customViewContainer.setVisibility(8);
        WebViewBinding currentBinding = fragment.bindingMpoplay;
        if (currentBinding != null) {
            currentBinding.fullscreenContainer.addView(view);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }
}
