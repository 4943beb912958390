/*
 * Checks that NavControllerLookup reads a view's NavController from the nav_controller_view_tag
 * tag, whether it holds the controller itself or a WeakReference to it.
 */
package navigation;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;

import com.IXLETO.R;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavControllerLookupTest {
    @Test
    public void findsTheControllerTaggedDirectlyOrWeaklyElseNull() {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        NavController controller = new NavController(context);
        // An untagged view yields null.
        assertNull(NavControllerLookup.INSTANCE.invoke(view));

        view.setTag(R.id.nav_controller_view_tag, controller);
        assertSame(controller, NavControllerLookup.INSTANCE.invoke(view));

        // The local still holds the controller strongly, so the WeakReference cannot be cleared
        // before the lookup.
        view.setTag(R.id.nav_controller_view_tag, new WeakReference<>(controller));
        assertSame(controller, NavControllerLookup.INSTANCE.invoke(view));
    }
}
