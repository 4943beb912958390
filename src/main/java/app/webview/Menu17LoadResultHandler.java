/*
 * Handles the outcome of a Fuel HTTP request as a Kotlin function of three arguments: request,
 * response and Result. On Success it follows the JSON path data, menu, 2, menu to an array and
 * reads the url field of the element at index 6. It then clears the host fragment's web view
 * history and loads that URL. A Failure is dropped without touching the view, so whatever page was
 * showing stays. Any other Result type throws NoWhenBranchMatchedException.
 */
package app.webview;

import com.IXLETO.ui.sub_menu1.menu17Fragment;

import com.github.kittinunf.result.Result;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import util.BundleJsonUtils;
import com.github.kittinunf.fuel.json.FuelJson;
import databinding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class Menu17LoadResultHandler extends Lambda implements Function3 {
    public final menu17Fragment hostFragment;

    public Menu17LoadResultHandler(menu17Fragment fragment) {
        super(3);
        this.hostFragment = fragment;
    }

    // Loads the URL of menu entry 6 into the fragment's web view.
    @Override
    public final Object invoke(Object call, Object response, Object result) {
        Request callContext = (Request) call;
        Response responseContext = (Response) response;
        Result apiResult = (Result) result;
        BundleJsonUtils.checkThreeNotNull("<anonymous parameter 0>", callContext, "<anonymous parameter 1>", responseContext, "result", apiResult);
        if (apiResult instanceof Result.Success) {
            Object url = BundleJsonUtils.getJsonArray((FuelJson) apiResult.get(), "data", "menu", 2, "menu").getObject(6).get("url");
            MenuBinding menuBinding = this.hostFragment.binding;
            if (menuBinding != null) {
                // Clearing first removes earlier pages from the back/forward list, so going back
                // does not return to pages shown before this load.
                menuBinding.webView.clearHistory();
                MenuBinding menuBinding2 = this.hostFragment.binding;
                if (menuBinding2 != null) {
                    menuBinding2.webView.loadUrl(String.valueOf(url));
                } else {
                    // throwUninitializedPropertyAccessException always throws; the throw null
                    // after it only ends the branch for Java.
                    Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
        } else if (!(apiResult instanceof Result.Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
