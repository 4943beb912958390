/*
 * Serves as the three-argument callback for a network reply. A success makes it pull a URL from
 * the JSON and load it in the fragment's WebView. A failure is ignored, and any other Result kind
 * throws NotImplementedError.
 */
package app.menu.webview;

import com.IXLETO.ui.sub_menu0.menu03Fragment;
import databinding.MenuBinding;
import com.github.kittinunf.fuel.json.FuelJson;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import com.github.kittinunf.result.Result;
import util.BundleJsonUtils;

public final class Menu03ResultHandler extends Lambda implements Function3 {
    public final menu03Fragment fragment;

    public Menu03ResultHandler(menu03Fragment fragment) {
        // The value 3 passed to Lambda is the callback's arity.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object call, Object resp, Object resObj) {
        Result result = (Result) resObj;

        // The URL comes from data, menu, element 1, menu, at entry 2 of that list; the other
        // handlers read the same path with a different final index.
        if (result instanceof Result.Success) {
            // Open this menu entry's URL in the web view with a fresh history
            Object value = BundleJsonUtils
                    .getJsonArray((FuelJson) result.get(), "data", "menu", 1, "menu")
                    .getObject(2)
                    .get("url");

            MenuBinding bindingMpoplay = fragment.binding;
            bindingMpoplay.webView.clearHistory();

            bindingMpoplay = fragment.binding;
            bindingMpoplay.webView.loadUrl(String.valueOf(value));
        } else if (!(result instanceof Result.Failure)) {
            throw new NotImplementedError();
        }

        // Returning Unit.INSTANCE satisfies the Kotlin caller, which expects no value.
        return Unit.INSTANCE;
    }
}
