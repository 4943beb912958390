package app.menu;

import a7.g_2;
import b3.a_2;
import com.IXLETO.ui.sub_menu2.menu25Fragment;
import databinding.WebViewBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import u2.c0_2;
import u2.y_2;

public final class Menu25ResultHandler extends Lambda implements Function3 {
    public final menu25Fragment this$0;

    public Menu25ResultHandler(menu25Fragment fragment) {
        super(3);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object requestObj, Object next, Object resultObj) {
        y_2 request = (y_2) requestObj;
        c0_2 response = (c0_2) next;
        a_2 result = (a_2) resultObj;
        g_2.A("<anonymous parameter 0>", request, "<anonymous parameter 1>", response, "result", result);
        if (result instanceof a_2.c) {
            y2.a_2 data = (y2.a_2) result.a();
            Object url = g_2.i(data, "data", "menu", 3, "menu").d(4).a("url");
            WebViewBinding binding = this.this$0.bindingMpoplay;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
            binding.webView.clearHistory();
            WebViewBinding currentBinding = this.this$0.bindingMpoplay;
            if (currentBinding != null) {
                currentBinding.webView.loadUrl(String.valueOf(url));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
        } else if (result instanceof a_2.b_2) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
