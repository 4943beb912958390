/*
 * Acts as a three-argument Kotlin function that handles a Fuel request's outcome for
 * menu26Fragment, taking the request, the response and the result. On success it reads a URL from
 * the returned JSON, clears the WebView's back/forward history and loads that URL. A failure is
 * ignored, and any other Result kind throws.
 */
package app.menu;

import com.github.kittinunf.fuel.json.FuelJson;
import util.BundleJsonUtils;
import com.github.kittinunf.result.Result;
import com.IXLETO.ui.sub_menu2.menu26Fragment;
import databinding.MenuBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.Request;

public final class Menu26ResultHandler extends Lambda implements Function3 {
    public final menu26Fragment fragment;

    public Menu26ResultHandler(menu26Fragment fragment) {
        // An arity of 3 matches the three arguments that invoke takes.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object requestObj, Object next, Object resultObj) {
        Request request = (Request) requestObj;
        Response response = (Response) next;
        Result result = (Result) resultObj;
        BundleJsonUtils.checkThreeNotNull("<anonymous parameter 0>", request, "<anonymous parameter 1>", response, "result", result);
        if (result instanceof Result.Success) {
            FuelJson data = (FuelJson) result.get();
            // Follows the path data, menu, index 3, menu to an array, then reads key url from that
            // array's element at index 5.
            Object url = BundleJsonUtils.getJsonArray(data, "data", "menu", 3, "menu").getObject(5).get("url");
            MenuBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
            binding.webView.clearHistory();
            MenuBinding currentBinding = this.fragment.binding;
            if (currentBinding != null) {
                // String.valueOf turns a missing url into the text null, and that text is what
                // loadUrl receives.
                currentBinding.webView.loadUrl(String.valueOf(url));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
        } else if (!(result instanceof Result.Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        // Unit is the value a Kotlin function with no result returns, for both the success and the
        // failure paths.
        return Unit.INSTANCE;
    }
}
