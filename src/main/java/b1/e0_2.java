package b1;

import android.view.View;

import java.lang.ref.WeakReference;

import l7.l_2;

import m7.j_2;
import m7.k;

// Looks up the navigation controller stored in a view's tag, directly or through a weak reference
public final class e0_2 extends k implements l_2 {
    public static final e0_2 i = new e0_2();

    public e0_2() {
        super(1);
    }

    @Override
    public final Object c(Object it) {
        View view = (View) it;
        j_2.e("it", view);
        Object tag = view.getTag(com.IXLETO.R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) {
            tag = ((WeakReference) tag).get();
        } else if (!(tag instanceof i_2)) {
            return null;
        }
        return (i_2) tag;
    }
}
