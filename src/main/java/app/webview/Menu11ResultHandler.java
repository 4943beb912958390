/*
 * Takes the result of a JSON request made for menu11Fragment. On success it reads entry 0 of a
 * menu list in the response, clears the fragment's WebView history and loads that entry's url. A
 * failure leaves the page unchanged.
 */
package app.webview;

import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;
import com.IXLETO.ui.sub_menu1.menu11Fragment;

import databinding.MenuBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import util.BundleJsonUtils;

public final class Menu11ResultHandler extends Lambda implements Function3 {
    public final menu11Fragment fragment;

    public Menu11ResultHandler(menu11Fragment fragment) {
        // Arity 3 matches the three arguments that invoke accepts.
        super(3);
        this.fragment = fragment;
    }

    /**
     * Only the third argument, the Result, is read. The two context arguments are ignored, and
     * Unit is returned unless the method throws.
     */
    @Override
    public final Object invoke(Object callContext, Object responseContext, Object result) {
        Result apiResult = (Result) result;

        if (apiResult instanceof Result.Success) {
            // Load the url of this menu entry into the page view
            Object obj = BundleJsonUtils.getJsonArray((FuelJson) apiResult.get(), "data", "menu", 2, "menu")
                    .getObject(0)
                    .get("url");
            MenuBinding binding1 = fragment.binding;
            // History is cleared before the load, so Back cannot return to pages opened earlier in
            // this WebView.
            binding1.webView.clearHistory();
            MenuBinding binding2 = fragment.binding;
            // String.valueOf turns a null url into the text "null", which is then loaded.
            binding2.webView.loadUrl(String.valueOf(obj));
        } else if (!(apiResult instanceof Result.Failure)) {
            // Any Result that is neither Success nor Failure ends in NotImplementedError.
            throw new kotlin.NotImplementedError();
        }
        return Unit.INSTANCE;
    }
}
