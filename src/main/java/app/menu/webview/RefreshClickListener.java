/*
 * Handles a tap on a refresh button next to an AdblockWebView. Each click reloads the page, shows
 * a custom toast with the given text and spins the button through one full turn. The constructor
 * stores the web view, the owning fragment, the toast text, the button and an index, and onClick
 * reads them without changing any. The index picks the fragment class that the owner is cast to,
 * so it must match the fragment actually passed in. Every branch then runs the same steps in the
 * same order: reload, toast, then restart the spin.
 */
package app.menu.webview;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.IXLETO.Toast_refreshKt;
import com.IXLETO.ui.slot.slotFragment;
import com.IXLETO.ui.sub_menu0.menu01Fragment;
import com.IXLETO.ui.sub_menu0.menu02Fragment;
import com.IXLETO.ui.sub_menu0.menu03Fragment;
import com.IXLETO.ui.sub_menu0.menu04Fragment;
import com.IXLETO.ui.sub_menu0.menu05Fragment;
import com.IXLETO.ui.sub_menu0.menu06Fragment;
import com.IXLETO.ui.sub_menu0.menu07Fragment;
import com.IXLETO.ui.sub_menu0.menu08Fragment;
import com.IXLETO.ui.sub_menu0.menu09Fragment;
import com.IXLETO.ui.sub_menu0.menu10Fragment;
import com.IXLETO.ui.sub_menu1.menu11Fragment;
import com.IXLETO.ui.sub_menu1.menu12Fragment;
import com.IXLETO.ui.sub_menu1.menu13Fragment;
import com.IXLETO.ui.sub_menu1.menu14Fragment;
import com.IXLETO.ui.sub_menu1.menu15Fragment;
import com.IXLETO.ui.sub_menu1.menu16Fragment;
import com.IXLETO.ui.sub_menu1.menu17Fragment;
import com.IXLETO.ui.sub_menu1.menu18Fragment;
import com.IXLETO.ui.sub_menu1.menu19Fragment;
import com.IXLETO.ui.sub_menu1.menu20Fragment;
import com.IXLETO.ui.sub_menu2.menu21Fragment;
import com.IXLETO.ui.sub_menu2.menu22Fragment;
import com.IXLETO.ui.sub_menu2.menu23Fragment;
import com.IXLETO.ui.sub_menu2.menu24Fragment;
import com.IXLETO.ui.sub_menu2.menu25Fragment;
import com.IXLETO.ui.sub_menu2.menu26Fragment;
import com.IXLETO.ui.sub_menu2.menu27Fragment;
import com.IXLETO.ui.sub_menu2.menu28Fragment;
import com.IXLETO.ui.sub_menu2.menu29Fragment;
import com.IXLETO.ui.sub_menu2.menu30Fragment;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import util.BundleJsonUtils;

/**
 * Holds only final fields, so one instance can answer any number of clicks with no state carried
 * from one click to the next.
 */
public final class RefreshClickListener implements View.OnClickListener {

    // Selects which menu fragment owns this listener
    public final int index;
    /**
     * Page that is reloaded on every click. Every branch calls reload on this same view whatever
     * the index is.
     */
    public final AdblockWebView webview;
    /**
     * Declared as a plain Fragment and cast in onClick to the class chosen by index. After the
     * cast it is used only to reach its host activity through requireActivity.
     */
    public final Fragment fragment;
    /**
     * Kept as Object and turned into a string with String.valueOf at click time. A null therefore
     * shows as the text "null", and any other object shows its toString result.
     */
    public final Object text;
    /**
     * View that spins on each click. Its current width and height set the rotation pivot, so its
     * size at click time decides where it turns.
     */
    public final View button;

    /**
     * Stores the arguments as given, with no null or range checks. A mismatched index is not
     * caught here; it shows up as a ClassCastException on the first click.
     */
    public RefreshClickListener(AdblockWebView webview, Fragment fragment, Object text, View button, int index) {
        this.index = index;
        this.webview = webview;
        this.fragment = fragment;
        this.text = text;
        this.button = button;
    }

    /**
     * Uses the index only to choose the cast. Indexes 0 through 28 map to menu01Fragment through
     * menu29Fragment, so the fragment number is the index plus one. Index 30 maps to slotFragment.
     * Every other value, including 29, negatives and anything above 30, falls to default and
     * menu30Fragment. Each branch returns right after starting the animation, so nothing runs
     * after the switch.
     */
    @Override
    public final void onClick(View v) {

        // There is no case 29, so that index reaches menu30Fragment only through default. Default
        // also receives any index outside 0 to 28 and 30.
        switch (index) {
            case 0: {
                // The cast comes first, so a fragment of any other class throws ClassCastException
                // before the page reloads or the button moves.
                menu01Fragment owner = (menu01Fragment) fragment;
                // WebView.reload returns at once and the page loads asynchronously, so the toast
                // and the spin appear while loading is still under way.
                webview.reload();
                // requireActivity throws IllegalStateException if the fragment is not attached. By
                // then the reload has already been issued, but no toast or animation follows. A
                // new Toast object is built on every click and passed to showCustomToast with the
                // message and the activity.
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                // Cancels a spin still running from an earlier tap, so each tap restarts the
                // rotation from 0 degrees.
                button.clearAnimation();
                // The pivot is in absolute pixels from the button's top-left corner. Integer
                // division halves each side, so a 96 by 96 button pivots at (48, 48), and a width
                // of 97 also gives 48. A button not yet measured has width 0 and would pivot at
                // its corner.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                // The animation is configured before it starts, so these settings apply from the
                // first frame. Every branch passes the same three values.
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                // Only the button is animated; the web view itself does not move.
                button.startAnimation(rotateAnimation);
                return;
            }

            case 1: {
                // Index 1 casts to menu02Fragment. The steps after the cast are the same as for
                // index 0.
                menu02Fragment owner = (menu02Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 2: {
                // Index 2 casts to menu03Fragment. A different fragment class here throws before
                // any reload.
                menu03Fragment owner = (menu03Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 3: {
                // Index 3 casts to menu04Fragment.
                menu04Fragment owner = (menu04Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 4: {
                // Index 4 casts to menu05Fragment.
                menu05Fragment owner = (menu05Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 5: {
                // Index 5 casts to menu06Fragment, keeping the rule that the fragment number is
                // the index plus one.
                menu06Fragment owner = (menu06Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 6: {
                // Index 6 casts to menu07Fragment.
                menu07Fragment owner = (menu07Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 7: {
                // Index 7 casts to menu08Fragment.
                menu08Fragment owner = (menu08Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 8: {
                // Index 8 casts to menu09Fragment.
                menu09Fragment owner = (menu09Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 9: {
                // Index 9 casts to menu10Fragment, the last class imported from sub_menu0.
                menu10Fragment owner = (menu10Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 10: {
                // Index 10 starts the sub_menu1 group with menu11Fragment.
                menu11Fragment owner = (menu11Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 11: {
                // Index 11 casts to menu12Fragment.
                menu12Fragment owner = (menu12Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 12: {
                // Index 12 casts to menu13Fragment.
                menu13Fragment owner = (menu13Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 13: {
                // Index 13 casts to menu14Fragment.
                menu14Fragment owner = (menu14Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 14: {
                // Index 14 casts to menu15Fragment.
                menu15Fragment owner = (menu15Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 15: {
                // Index 15 casts to menu16Fragment.
                menu16Fragment owner = (menu16Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 16: {
                // Index 16 casts to menu17Fragment.
                menu17Fragment owner = (menu17Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 17: {
                // Index 17 casts to menu18Fragment.
                menu18Fragment owner = (menu18Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 18: {
                // Index 18 casts to menu19Fragment.
                menu19Fragment owner = (menu19Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 19: {
                // Index 19 casts to menu20Fragment, the last class from sub_menu1.
                menu20Fragment owner = (menu20Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 20: {
                // Index 20 starts the sub_menu2 group with menu21Fragment.
                menu21Fragment owner = (menu21Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 21: {
                // Index 21 casts to menu22Fragment.
                menu22Fragment owner = (menu22Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 22: {
                // Index 22 casts to menu23Fragment.
                menu23Fragment owner = (menu23Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 23: {
                // Index 23 casts to menu24Fragment.
                menu24Fragment owner = (menu24Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 24: {
                // Index 24 casts to menu25Fragment.
                menu25Fragment owner = (menu25Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 25: {
                // Index 25 casts to menu26Fragment.
                menu26Fragment owner = (menu26Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 26: {
                // Index 26 casts to menu27Fragment.
                menu27Fragment owner = (menu27Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 27: {
                // Index 27 casts to menu28Fragment.
                menu28Fragment owner = (menu28Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 28: {
                // Index 28 casts to menu29Fragment, the highest-numbered fragment with an explicit
                // case. menu30Fragment is reached only through default.
                menu29Fragment owner = (menu29Fragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            case 30: {
                // Index 30 is the only branch for a fragment outside the numbered menus; it casts
                // to slotFragment from the slot package. The index skips 29, which belongs to
                // default.
                slotFragment owner = (slotFragment) fragment;
                webview.reload();
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                // The pivot follows the same half-width, half-height rule as the menu branches, so
                // the slot button also spins about its own center.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                button.startAnimation(rotateAnimation);
                return;
            }

            default: {
                // Covers index 29 and any value not listed, casting to menu30Fragment. If the
                // fragment is some other class, for example a slotFragment passed with index 31,
                // this cast throws.
                menu30Fragment owner = (menu30Fragment) fragment;
                webview.reload();
                // As in the other branches, a detached fragment makes requireActivity throw after
                // the reload has already been issued.
                Toast_refreshKt.showCustomToast(new Toast(owner.requireActivity()), String.valueOf(text), owner.requireActivity());
                button.clearAnimation();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, button.getWidth() / 2, button.getHeight() / 2);
                BundleJsonUtils.configureAnimation(rotateAnimation, true, 2, 1000L);
                // Starts the spin last, after the toast, so a failure in showCustomToast leaves
                // the button still.
                button.startAnimation(rotateAnimation);
                return;
            }
        }
    }
}
