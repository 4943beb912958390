package com.IXLETO.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.menu.webview.RefreshClickListener;

import com.IXLETO.Host;
import com.IXLETO.MainActivity;
import com.IXLETO.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The API stand-in and Firebase around a test; MainActivity as it starts, driven through its drawer. */
public class Pages extends ExternalResource {
    /** The drawer's ids of menu01..menu30: menu01..menu09, menu010, menu11..menu19, menu110, menu21..menu210. */
    public static final String[] IDS = new String[30];
    static {
        // The left operand is a String, so both numbers are appended, not added: n = 0 gives
        // menu01, 9 gives menu010, 10 gives menu11, 29 gives menu210.
        for (int n = 0; n < 30; n++) IDS[n] = "menu" + n / 10 + (n % 10 + 1);
    }
    /** The config's "data", as the stand-in serves it. */
    public JSONObject data;
    public MainActivity activity;

    @Override
    protected void before() throws Exception {
        Host.start(Path.of("stubs/data"));
        // The same file the server answers from, so tests compare against what the app was sent.
        data = new JSONObject(Files.readString(Path.of("stubs/data/branch-1368.json"))).getJSONObject("data");
        launch();
    }

    @Override
    protected void after() {
        Host.stop();
    }

    /** Starts MainActivity and waits for its drawer and its start page, the slot page, to be set from the config. */
    public void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the drawer and the start page must be set up before any test step runs.
        idleUntil(() -> activity.binding.navView.getMenu().findItem(R.id.slot).isVisible() && ready());
    }

    /** data.menu[s].menu[i] of menu01..menu30 (n = 0..29), or of the slot page (n = 30). */
    public JSONObject entry(int n) throws Exception {
        JSONArray menu = data.getJSONArray("menu");
        // menu[0] holds the slot page; drawer entries start at menu[1]. For example n = 12 gives
        // menu[2].menu[2], n = 30 gives menu[0].menu[0].
        return menu.getJSONObject(n == 30 ? 0 : n / 10 + 1).getJSONArray("menu").getJSONObject(n == 30 ? 0 : n % 10);
    }

    public static void idleUntil(BooleanSupplier done) {
        assertTrue("timed out", Host.idleUntil(done));
    }

    public View refreshButton() {
        return activity.findViewById(R.id.refreshButton);
    }

    public Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public WebView webView() {
        return shown().requireView().findViewById(R.id.webView);
    }

    /** Both of the shown page's requests answered: the URL loaded, the refresh button (set last but the clients) is its. */
    private boolean ready() {
        Fragment page = shown();
        View.OnClickListener refresh = shadowOf(refreshButton()).getOnClickListener();
        // The listener must belong to the shown fragment, so a listener left by the previous page
        // does not count as ready.
        return page != null && refresh instanceof RefreshClickListener && ((RefreshClickListener) refresh).fragment == page
                && shadowOf(webView()).getLastLoadedUrl() != null;
    }

    /** Taps the drawer entry and waits until its page is set up. */
    public Fragment open(String id) throws Exception {
        Fragment before = shown();
        tap(id);
        // Compares against the page shown before the tap, so the old page's ready state is not
        // mistaken for the new one's.
        idleUntil(() -> shown() != before && ready());
        return shown();
    }

    /** Taps the drawer entry. */
    public void tap(String id) {
        activity.binding.navView.getMenu()
                .performIdentifierAction(activity.getResources().getIdentifier(id, "id", activity.getPackageName()), 0);
    }

    /** A press of the back key in the shown page; true when the page took it. */
    public boolean back() {
        return Host.back(webView());
    }

    /** The text view of the styled toast that the action shows once the toast's own config request is answered. */
    public TextView toastAfter(Runnable action) throws Exception {
        // Cleared first so a toast shown earlier is not taken for this action's toast.
        ShadowToast.reset();
        action.run();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
    }
}
