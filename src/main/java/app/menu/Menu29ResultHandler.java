/*
 * Loads a URL from a JSON response into the fragment's WebView. On success it reads the "url"
 * field of element 8 of the array that BundleJsonUtils.getJsonArray returns for "data", "menu", 3,
 * "menu". It then clears the WebView history and loads the URL. A failure leaves everything
 * unchanged.
 */
package app.menu;

import com.github.kittinunf.result.Result;
import com.github.kittinunf.fuel.json.FuelJson;
import com.IXLETO.ui.sub_menu2.menu29Fragment;
import databinding.MenuBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.BundleJsonUtils;

public final class Menu29ResultHandler extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final menu29Fragment fragment;

    /**
     * The arity 3 passed to Lambda matches the three arguments of invoke.
     */
    public Menu29ResultHandler(final menu29Fragment menu29fragment) {
        super((int) 3);
        this.fragment = menu29fragment;
    }

    /**
     * The third argument is cast to Result and the others go unused. Success and Failure lead to
     * Unit, and any other subtype throws NoWhenBranchMatchedException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        menu29Fragment menu29fragment;
        Result apiResult = (Result) obj3;
        // On success, load the url of this fragment's entry in the "menu" array
        if (apiResult instanceof Result.Success) {
            // Index 8 selects the ninth element of the array. String.valueOf below gives the text
            // null for a null url.
            Object url = BundleJsonUtils.getJsonArray((FuelJson) apiResult.get(), "data", "menu", 3, "menu").getObject(8).get("url");

                    menu29fragment = this.fragment;

                    MenuBinding b = menu29fragment.binding;

                    // A null binding throws UninitializedPropertyAccessException. Clearing history
                    // first keeps the back button from returning to earlier pages.
                    if (b != null) {
                        b.webView.clearHistory();
                        MenuBinding binding = this.fragment.binding;

                        if (binding != null) {
                            binding.webView.loadUrl(String.valueOf(url));

                        } else {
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
