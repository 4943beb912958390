package com.IXLETO.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.IXLETO.API;
import com.IXLETO.MainActivity;
import com.IXLETO.R;
import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PagesSmokeTest {
    HttpServer server;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(API.Companion.getUrl(), Path.of("stubs/data"));
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop(0);
        FirebaseApp.clearInstancesForTest();
    }

    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    @Test
    public void everyPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int s = 0; s < 3; s++) for (int i = 1; i <= 10; i++) ids.add("menu" + s + i);
        ids.add("slot");
        for (String id : ids) {
            int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
            Fragment before = host.getChildFragmentManager().getPrimaryNavigationFragment();
            boolean acted = activity.binding.navView.getMenu().performIdentifierAction(resId, 0);
            if (false) System.out.println("acted " + acted + " dest " + activity.navController.getCurrentDestination());
            idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() != before
                    && shadowOf((WebView) host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.webView)).getLastLoadedUrl() != null);
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            WebView web = shown.requireView().findViewById(R.id.webView);
            idleUntil(() -> shadowOf((android.view.View) activity.findViewById(R.id.refreshButton)).getOnClickListener() instanceof app.menu.webview.RefreshClickListener
                    && ((app.menu.webview.RefreshClickListener) shadowOf((android.view.View) activity.findViewById(R.id.refreshButton)).getOnClickListener()).fragment == shown);
            activity.findViewById(R.id.refreshButton).performClick();
            web.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(id + " -> " + shown.getClass().getSimpleName() + " " + shadowOf(web).getLastLoadedUrl() + " proxy=" + stand.ShadowProxyController.current);
        }
    }
}
