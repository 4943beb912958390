/*
 * createCallContext wraps a Fuel GET for the URL with no parameter list; buildCallContext and
 * request are aliases.
 */
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.github.kittinunf.fuel.Fuel;

import http.CallContext;

/** The request for a URL, and the view lookups of the hand-written bindings. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static CallContext createCallContext(String url) {
        return new CallContext(Fuel.INSTANCE.get(url, null));
    }

    public static CallContext buildCallContext(String url) {
        return createCallContext(url);
    }

    public static CallContext request(String url) {
        return createCallContext(url);
    }

    public static View findChildViewById(View root, int id) {
        // ViewBindings searches the children of root and their descendants, not root itself, and
        // returns null when no view has the id. findChildView and findRequiredView return the same
        // result.
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findRequiredView(View root, int id) {
        return findChildViewById(root, id);
    }
}
