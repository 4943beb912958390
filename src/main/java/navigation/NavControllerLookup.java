/*
 * Resolves the NavController stored on a view under nav_controller_view_tag, unwrapping it first
 * if the tag holds a WeakReference. The shared INSTANCE lets callers pass it as a one-argument
 * function without allocating.
 */
package navigation;

import android.view.View;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import runtime.BindingErrors;

// Looks up the navigation controller stored in a view's tag, directly or through a weak reference
public final class NavControllerLookup extends Lambda implements Function1 {
    public static final NavControllerLookup INSTANCE = new NavControllerLookup();

    public NavControllerLookup() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        BindingErrors.checkNotNullParameter("it", view);
        Object tag = view.getTag(com.IXLETO.R.id.nav_controller_view_tag);
        // A cleared weak reference gives null, which the cast passes through. A tag that is
        // neither a reference nor a controller also returns null.
        if (tag instanceof WeakReference) {
            tag = ((WeakReference) tag).get();
        } else if (!(tag instanceof NavController)) {
            return null;
        }
        return (NavController) tag;
    }
}
