/*
 * Shows a page's fullscreen custom view inside the fragment's customViewContainer and hides
 * containerView while it is shown, reversing both when the page leaves fullscreen. Both callbacks
 * read the fragment's binding and throw through BindingErrors while it is still null, so they must
 * run only after the binding is set.
 */
package app.menu.webview;

import android.view.View;
import android.webkit.WebChromeClient;

import com.IXLETO.ui.sub_menu0.menu04Fragment;

import runtime.BindingErrors;

public final class Menu04ChromeClient extends WebChromeClient{

    public final menu04Fragment fragment;
    /**
     * View hidden while a custom view is shown, and made visible again when it is hidden.
     */
    public final View containerView;

    public Menu04ChromeClient(menu04Fragment fragment, View containerView) {
        this.fragment = fragment;
        this.containerView = containerView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        {
            super.onShowCustomView(view, callback);

            if (this.fragment.binding == null){
                BindingErrors.throwUninitializedProperty("bindingMpoplay");
            }

            this.fragment.binding.customViewContainer.setVisibility(View.VISIBLE);
            this.containerView.setVisibility(View.GONE);

            if (fragment.binding == null){
                BindingErrors.throwUninitializedProperty("bindingMpoplay");
            }

            // The view is added without removing earlier children; onHideCustomView clears all of
            // them.
            fragment.binding.customViewContainer.addView(view);
        }
    }

    @Override
    public void onHideCustomView() {
        {
            super.onHideCustomView();

            if (fragment.binding == null){
                BindingErrors.throwUninitializedProperty("bindingMpoplay");
            }

            this.fragment.binding.customViewContainer.setVisibility(View.GONE);
            // Removing every child empties the container, so the next custom view starts from a
            // clean container.
            this.fragment.binding.customViewContainer.removeAllViews();
            this.containerView.setVisibility(View.VISIBLE);

        }
    }



}
