package app.menu;

import android.view.View;
import android.webkit.WebChromeClient;

import com.IXLETO.ui.sub_menu2.menu25Fragment;
import databinding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Menu25FullscreenChromeClient extends WebChromeClient {
    public final View $customViewContainer;
    public final menu25Fragment this$0;

    public Menu25FullscreenChromeClient(menu25Fragment fragment, View view) {
        this.this$0 = fragment;
        this.$customViewContainer = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding binding = this.this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        binding.customViewContainer.setVisibility(8);
        binding.customViewContainer.removeAllViews();
        this.$customViewContainer.setVisibility(0);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        menu25Fragment fragment = this.this$0;
        MenuBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        binding.customViewContainer.setVisibility(0);
        this.$customViewContainer.setVisibility(8);
        MenuBinding currentBinding = fragment.binding;
        if (currentBinding != null) {
            currentBinding.customViewContainer.addView(view);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }
}
