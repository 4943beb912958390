package b1;

import android.view.View;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import runtime.BindingErrors;

// Looks up the navigation controller stored in a view's tag, directly or through a weak reference
public final class e0_2 extends Lambda implements Function1 {
    public static final e0_2 i = new e0_2();

    public e0_2() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        BindingErrors.checkNotNullParameter("it", view);
        Object tag = view.getTag(com.IXLETO.R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) {
            tag = ((WeakReference) tag).get();
        } else if (!(tag instanceof NavController)) {
            return null;
        }
        return (NavController) tag;
    }
}
