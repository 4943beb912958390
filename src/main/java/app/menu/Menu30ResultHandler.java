package app.menu;

import com.IXLETO.ui.sub_menu2.menu30Fragment;
import databinding.MenuBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.BundleJsonUtils;

public final class Menu30ResultHandler extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final menu30Fragment fragment;

    public Menu30ResultHandler(final menu30Fragment menu30fragment) {
        super((int) 3);
        this.fragment = menu30fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        menu30Fragment menu30fragment;
        b3.a_2 apiResult = (b3.a_2) obj3;
        // On success, load the url of this fragment's entry in the "menu" array
        if (apiResult instanceof b3.a_2.c) {
            Object url = BundleJsonUtils.getJsonArray((y2.a_2) apiResult.a(), "data", "menu", 3, "menu").d(9).a("url");

                    menu30fragment = this.fragment;

                    MenuBinding b = menu30fragment.binding;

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
