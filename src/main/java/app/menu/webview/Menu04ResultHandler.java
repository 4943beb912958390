package app.menu.webview;

import com.IXLETO.ui.sub_menu0.menu04Fragment;
import databinding.MenuBinding;
import json.ApiResponse;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import result.ApiResult;
import util.BundleJsonUtils;

public final class Menu04ResultHandler extends Lambda implements Function3 {

    public final menu04Fragment fragment;

    public Menu04ResultHandler(menu04Fragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object call, Object resp, Object resObj) {
        ApiResult result = (ApiResult) resObj;

        if (result instanceof ApiResult.Success) {
            // Open this menu entry's URL in the web view with a fresh history
            Object value = BundleJsonUtils
                    .getArrayAtPath((ApiResponse) result.get(), "data", "menu", 1, "menu")
                    .getItem(3)
                    .getValue("url");

            MenuBinding bindingMpoplay = fragment.binding;
            bindingMpoplay.webView.clearHistory();

            bindingMpoplay = fragment.binding;
            bindingMpoplay.webView.loadUrl(String.valueOf(value));
        } else if (result instanceof ApiResult.Failure) {
            throw new NotImplementedError();
        }

        return Unit.INSTANCE;
    }
}
