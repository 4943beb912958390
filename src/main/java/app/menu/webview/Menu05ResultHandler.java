package app.menu.webview;

import com.IXLETO.ui.sub_menu0.menu05Fragment;

import core.NoDataException;
import core.Unit;
import functions.TriFunction;
import helpers.BundleJsonUtils;
import json.ApiResponse;
import result.ApiResult;
import runtime.ArityLambda;

public final class Menu05ResultHandler extends ArityLambda implements TriFunction {

    public final menu05Fragment fragment;

    public Menu05ResultHandler(menu05Fragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object callContext, Object response, Object result) {
        BundleJsonUtils.logLambdaValues("<anonymous parameter 0>", callContext, "<anonymous parameter 1>", response, "result", result);
            if (result instanceof ApiResult.Success) {
                ApiResponse v = (ApiResponse) ((ApiResult.Success) result).getValue();
                Object url = BundleJsonUtils.navigate(v, "data", "menu", 1, "menu").get(4).get("url");
                menu05Fragment fragment = this.fragment;

                fragment.binding.webView.clearHistory();

                menu05Fragment fragment2 = this.fragment;

                String urlText = String.valueOf(url);

                fragment2.binding.webView.loadUrl(urlText);
            } else if (result instanceof ApiResult.Failure) {
                throw new NoDataException();
            }
        return Unit.INSTANCE;
    }
}
