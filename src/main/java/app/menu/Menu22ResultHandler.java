package app.menu;

import com.IXLETO.ui.sub_menu2.menu22Fragment;
import databinding.MenuBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.BundleJsonUtils;

public final class Menu22ResultHandler extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final menu22Fragment fragment;

    public Menu22ResultHandler(final menu22Fragment menu22fragment) {
        super((int) 3);
        this.fragment = menu22fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        menu22Fragment menu22fragment;
        b3.a_2 apiResult = (b3.a_2) obj3;
        // On success, load the url of this fragment's entry in the "menu" array
        if (apiResult instanceof b3.a_2.c) {
            Object url = BundleJsonUtils.getJsonArray((y2.a_2) apiResult.a(), "data", "menu", 3, "menu").d(1).a("url");

                    menu22fragment = this.fragment;

                    MenuBinding b = menu22fragment.binding;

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

        } else if (apiResult instanceof b3.a_2.b_2) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

}
