/*
 * Handles the back key for a page's WebView. It steps back through the page's history while there
 * is any, and after that a quick double press leaves the app. onKey acts only on the back key's
 * release. When the WebView can go back, it goes back. Otherwise it takes the time of the previous
 * press from the owning fragment, stores the current time in its place, and compares the gap with
 * that fragment's interval. A quick second press finishes the activity; a slower one shows the
 * text in a custom toast. The fragment passed in must be of the class that the index selects.
 */
package app.menu.webview;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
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

/**
 * The back key in a page: back in the page's history when it has one; otherwise the first press shows the back
 * toast and a second press within the page's interval leaves the app. The index names the page like
 * RefreshClickListener's (0 = menu01 .. 29 = menu30, 30 = the slot page), whose own fields keep the time.
 */
public final class BackKeyListener implements View.OnKeyListener {
    /**
     * Its history decides whether back moves within the page or counts toward leaving the app.
     */
    public final WebView webView;
    /**
     * Supplies the press-time and interval fields read in onKey, and the activity that is finished
     * or used for the toast; it must match index.
     */
    public final Fragment fragment;
    /**
     * Turned into the toast message with String.valueOf, so any object works and null shows as
     * "null".
     */
    public final Object text;
    /**
     * 0 to 29 pick menu01Fragment to menu30Fragment; every other value, negative ones included,
     * falls to the slotFragment branch.
     */
    public final int index;

    /**
     * Stores its arguments as given and checks none of them; a null webView or fragment fails only
     * when a back release arrives.
     */
    public BackKeyListener(WebView webView, Fragment fragment, Object text, int index) {
        this.webView = webView;
        this.fragment = fragment;
        this.text = text;
        this.index = index;
    }

    /**
     * Returns false only for keys and actions it ignores, so those reach the next handler; every
     * back release is consumed.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The press (ACTION_DOWN) passes through unconsumed and only the release acts, so one
        // physical press counts once.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        // Page history comes first: while the WebView can go back, presses never touch the
        // fragment's stored time, so the double-press count starts only once the history is used
        // up.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // elapsedRealtime is monotonic and includes deep sleep, so changing the wall clock cannot
        // shorten or stretch the gap.
        long now = SystemClock.elapsedRealtime();
        long previous;
        int interval;
        // Each case reads the previous press time and the interval from its own fragment's fields
        // and stores now there at once, before the comparison below. The field names differ by
        // group (lastClickTime with clickInterval or delayMillis, timestamp with delay,
        // lastActionTime with delayMillis, lastUpdateTime with loadDelayMs), but the steps are the
        // same. A fragment of a different class from the one the index names throws
        // ClassCastException here.
        switch (index) {
            case 0: {
                menu01Fragment owner = (menu01Fragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.clickInterval;
                owner.lastClickTime = now;
                break;
            }
            case 1: {
                menu02Fragment owner = (menu02Fragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.clickInterval;
                owner.lastClickTime = now;
                break;
            }
            case 2: {
                menu03Fragment owner = (menu03Fragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.clickInterval;
                owner.lastClickTime = now;
                break;
            }
            case 3: {
                menu04Fragment owner = (menu04Fragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.clickInterval;
                owner.lastClickTime = now;
                break;
            }
            case 4: {
                menu05Fragment owner = (menu05Fragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.delayMillis;
                owner.lastClickTime = now;
                break;
            }
            case 5: {
                menu06Fragment owner = (menu06Fragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.delayMillis;
                owner.lastClickTime = now;
                break;
            }
            case 6: {
                menu07Fragment owner = (menu07Fragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.delayMillis;
                owner.lastClickTime = now;
                break;
            }
            case 7: {
                menu08Fragment owner = (menu08Fragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.delayMillis;
                owner.lastClickTime = now;
                break;
            }
            case 8: {
                menu09Fragment owner = (menu09Fragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.delayMillis;
                owner.lastClickTime = now;
                break;
            }
            case 9: {
                menu10Fragment owner = (menu10Fragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.delayMillis;
                owner.lastClickTime = now;
                break;
            }
            case 10: {
                menu11Fragment owner = (menu11Fragment) fragment;
                previous = owner.timestamp;
                interval = owner.delay;
                owner.timestamp = now;
                break;
            }
            case 11: {
                menu12Fragment owner = (menu12Fragment) fragment;
                previous = owner.timestamp;
                interval = owner.delay;
                owner.timestamp = now;
                break;
            }
            case 12: {
                menu13Fragment owner = (menu13Fragment) fragment;
                previous = owner.timestamp;
                interval = owner.delay;
                owner.timestamp = now;
                break;
            }
            case 13: {
                menu14Fragment owner = (menu14Fragment) fragment;
                previous = owner.timestamp;
                interval = owner.delay;
                owner.timestamp = now;
                break;
            }
            case 14: {
                menu15Fragment owner = (menu15Fragment) fragment;
                previous = owner.timestamp;
                interval = owner.delay;
                owner.timestamp = now;
                break;
            }
            case 15: {
                menu16Fragment owner = (menu16Fragment) fragment;
                previous = owner.timestamp;
                interval = owner.delay;
                owner.timestamp = now;
                break;
            }
            case 16: {
                menu17Fragment owner = (menu17Fragment) fragment;
                previous = owner.timestamp;
                interval = owner.delay;
                owner.timestamp = now;
                break;
            }
            case 17: {
                menu18Fragment owner = (menu18Fragment) fragment;
                previous = owner.lastActionTime;
                interval = owner.delayMillis;
                owner.lastActionTime = now;
                break;
            }
            case 18: {
                menu19Fragment owner = (menu19Fragment) fragment;
                previous = owner.lastActionTime;
                interval = owner.delayMillis;
                owner.lastActionTime = now;
                break;
            }
            case 19: {
                menu20Fragment owner = (menu20Fragment) fragment;
                previous = owner.lastActionTime;
                interval = owner.delayMillis;
                owner.lastActionTime = now;
                break;
            }
            case 20: {
                menu21Fragment owner = (menu21Fragment) fragment;
                previous = owner.lastActionTime;
                interval = owner.delayMillis;
                owner.lastActionTime = now;
                break;
            }
            case 21: {
                menu22Fragment owner = (menu22Fragment) fragment;
                previous = owner.lastActionTime;
                interval = owner.delayMillis;
                owner.lastActionTime = now;
                break;
            }
            case 22: {
                menu23Fragment owner = (menu23Fragment) fragment;
                previous = owner.lastActionTime;
                interval = owner.delayMillis;
                owner.lastActionTime = now;
                break;
            }
            case 23: {
                menu24Fragment owner = (menu24Fragment) fragment;
                previous = owner.lastActionTime;
                interval = owner.delayMillis;
                owner.lastActionTime = now;
                break;
            }
            case 24: {
                menu25Fragment owner = (menu25Fragment) fragment;
                previous = owner.lastUpdateTime;
                interval = owner.loadDelayMs;
                owner.lastUpdateTime = now;
                break;
            }
            case 25: {
                menu26Fragment owner = (menu26Fragment) fragment;
                previous = owner.lastUpdateTime;
                interval = owner.loadDelayMs;
                owner.lastUpdateTime = now;
                break;
            }
            case 26: {
                menu27Fragment owner = (menu27Fragment) fragment;
                previous = owner.lastUpdateTime;
                interval = owner.loadDelayMs;
                owner.lastUpdateTime = now;
                break;
            }
            case 27: {
                menu28Fragment owner = (menu28Fragment) fragment;
                previous = owner.lastUpdateTime;
                interval = owner.loadDelayMs;
                owner.lastUpdateTime = now;
                break;
            }
            case 28: {
                menu29Fragment owner = (menu29Fragment) fragment;
                previous = owner.lastUpdateTime;
                interval = owner.loadDelayMs;
                owner.lastUpdateTime = now;
                break;
            }
            case 29: {
                menu30Fragment owner = (menu30Fragment) fragment;
                previous = owner.lastUpdateTime;
                interval = owner.loadDelayMs;
                owner.lastUpdateTime = now;
                break;
            }
            // Any index outside 0 to 29 lands here, so a menu fragment passed with an out-of-range
            // index fails the slotFragment cast.
            default: {
                slotFragment owner = (slotFragment) fragment;
                previous = owner.lastClickTime;
                interval = owner.clickInterval;
                owner.lastClickTime = now;
                break;
            }
        }
        // The test is strictly less than. With an interval of 2000 and a previous press at 10000,
        // a press at 11500 gives a gap of 1500 and finishes the activity. A press at 12500 instead
        // gives 2500, shows the toast and moves the stored time to 12500, so a further press at
        // 13000 then finishes. The int interval widens to long for the comparison.
        if (now - previous < interval) {
            // Only the activity is finished; the stored time already holds this press.
            fragment.requireActivity().finish();
        } else {
            // A new Toast is built on every slow press and handed to showCustomToast with the
            // message and the activity.
            Toast_refreshKt.showCustomToast(new Toast(fragment.requireActivity()), String.valueOf(text), fragment.requireActivity());
        }
        return true;
    }
}
