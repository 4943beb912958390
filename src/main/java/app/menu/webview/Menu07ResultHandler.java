/*
 * Handles the callback that delivers an API result for the seventh submenu screen. On success it
 * takes a url from the parsed JSON and loads it into the fragment's web view. On failure the page
 * is left unchanged, and the fragment's binding must exist before the callback fires.
 */
package app.menu.webview;

import android.webkit.WebView;

import com.IXLETO.ui.sub_menu0.menu07Fragment;
import databinding.MenuBinding;
import com.github.kittinunf.fuel.json.FuelJson;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.github.kittinunf.result.Result;
import util.BundleJsonUtils;

public final class Menu07ResultHandler
extends Lambda implements Function3
{
    public final menu07Fragment fragment;

    public Menu07ResultHandler(menu07Fragment fragment0) {
        // Passing 3 to Lambda declares the arity that invoke implements.
        super(3);
        this.fragment = fragment0;
    }

    @Override  // Function3
    public Object invoke(Object object0, Object object1, Object object2) {
        // The first two arguments are only null-checked and then ignored.
        Result apiResult0 = (Result)object2;
        BundleJsonUtils.checkThreeNotNull("<anonymous parameter 0>", object0, "<anonymous parameter 1>", object1, "result", apiResult0);
        if(apiResult0 instanceof Result.Success) {
            // Load the url of the seventh menu entry into a fresh web view history
            Object object3 = BundleJsonUtils.getJsonArray((FuelJson)apiResult0.get(), "data", "menu", 1, "menu").getObject(6).get("url");
            MenuBinding menuBinding0 = this.fragment.binding;
            // If the binding was never set, Kotlin's uninitialized-property exception is thrown
            // here.
            if(menuBinding0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
            WebView webView0 = menuBinding0.webView;
            webView0.clearHistory();
            MenuBinding menuBinding1 = this.fragment.binding;
            if(menuBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
            menuBinding1.webView.loadUrl(String.valueOf(object3));
        }
        else if(!(apiResult0 instanceof Result.Failure)) {
            // Failure results fall through silently, and an unexpected Result subtype throws.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
