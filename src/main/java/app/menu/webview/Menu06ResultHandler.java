/*
 * Callback taking three arguments, of which only the third, a Result, is acted on. On success it
 * takes "url" from the sixth object of the array that BundleJsonUtils.getJsonArray returns for the
 * path data, menu, 1, menu, clears the fragment WebView's history and loads that url. A Failure is
 * ignored, and any other Result kind throws NotImplementedError.
 */
package app.menu.webview;

import com.IXLETO.ui.sub_menu0.menu06Fragment;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import util.BundleJsonUtils;
import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;
import kotlin.jvm.internal.Lambda;

public final class Menu06ResultHandler extends Lambda implements Function3 {

    public final menu06Fragment fragment;

    public Menu06ResultHandler(menu06Fragment fragment) {
        // super(3) gives the Lambda base its arity of three arguments.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object callContext, Object response, Object result) {
        BundleJsonUtils.checkThreeNotNull("<anonymous parameter 0>", callContext, "<anonymous parameter 1>", response, "result", result);
            if (result instanceof Result.Success) {
                FuelJson v = (FuelJson) ((Result.Success) result).getValue();
                Object url = BundleJsonUtils.getJsonArray(v, "data", "menu", 1, "menu").getObject(5).get("url");
                menu06Fragment fragment = this.fragment;

                fragment.binding.webView.clearHistory();

                menu06Fragment fragment2 = this.fragment;

                // String.valueOf turns a null url into the text "null", which would then be
                // loaded.
                String urlText = String.valueOf(url);

                fragment2.binding.webView.loadUrl(urlText);
            } else if (!(result instanceof Result.Failure)) {
                throw new NotImplementedError();
            }
        // Unit is returned on every path that does not throw, as a Kotlin function type expects.
        return Unit.INSTANCE;
    }
}
