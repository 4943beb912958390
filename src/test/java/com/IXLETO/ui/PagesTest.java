/*
 * Checks MainActivity's pages as its drawer opens them. The Pages rule starts Host on stubs/data,
 * launches the activity before each test and stops Host after it. Each test opens a page through
 * pages.open, which waits until the page's URL is loaded and its refresh button is bound to it.
 * The test then calls the WebView's clients directly with hand-built requests, auth handlers and
 * chooser params to see what the page's code answers. Loops try one id of each family, and the
 * slot page where it shares the job; assertion messages carry the id so a failure names the page.
 */
package com.IXLETO.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.webkit.ProxyConfig;

import com.IXLETO.Host;
import com.IXLETO.R;
import com.IXLETO.ui.slot.slotFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSystemClock;

import stand.ShadowProxyController;

/**
 * The pages as MainActivity opens them from its drawer. Where a job's code differs between the families of pages
 * (menu01-10 in app.menu.webview, 11-20 in app.webview, 21-30 in app.menu), one page of each family is tried.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Rule public Pages pages = new Pages();

    @Test
    public void everyDrawerEntryOpensItsPageWithItsOwnUrl() throws Exception {
        // n runs over IDS; entry(n) maps for example n = 12 to data.menu[2].menu[2], the third
        // entry of the second sub-menu, whose id is menu13.
        for (int n = 0; n < 30; n++) {
            pages.open(Pages.IDS[n]);
            assertEquals(Pages.IDS[n], pages.entry(n).getString("url"), shadowOf(pages.webView()).getLastLoadedUrl());
            // Opening a page must also clear the WebView's history.
            assertTrue(Pages.IDS[n], shadowOf(pages.webView()).wasClearHistoryCalled());
        }
        assertTrue(pages.open("slot") instanceof slotFragment);
        // The slot entry's url is an array and the page loads one of its URLs, so only membership
        // is checked.
        List<Object> slotUrls = new ArrayList<>();
        for (int i = 0; i < pages.entry(30).getJSONArray("url").length(); i++) slotUrls.add(pages.entry(30).getJSONArray("url").get(i));
        assertTrue(slotUrls.contains(shadowOf(pages.webView()).getLastLoadedUrl()));
    }

    @Test
    public void theProxyIsSetToIpPortThenDirectOrClearedPerTheEntrysFlag() throws Exception {
        JSONObject proxy = pages.data.getJSONObject("proxy");
        // menu02 (proxy), menu11 (none), menu12 (proxy), menu21 (none), menu22 (proxy), menu01 (none): each changes it
        for (int n : new int[] {1, 10, 11, 20, 21, 0}) {
            pages.open(Pages.IDS[n]);
            ProxyConfig config = ShadowProxyController.current;
            if (!pages.entry(n).getBoolean("proxy")) {
                assertNull(Pages.IDS[n], config);
                continue;
            }
            List<String> rules = new ArrayList<>();
            for (ProxyConfig.ProxyRule rule : config.getProxyRules()) rules.add(rule.getUrl());
            assertEquals(Pages.IDS[n], List.of(proxy.get("ip") + ":" + proxy.get("port"), "direct://"), rules);
        }
    }

    @Test
    public void httpAuthGivesTheProxyUsernameAndPasswordToTheProxyAlone() throws Exception {
        JSONObject proxy = pages.data.getJSONObject("proxy");
        for (String id : new String[] {"menu03", "menu14", "menu25"}) {
            pages.open(id);
            WebViewClient client = shadowOf(pages.webView()).getWebViewClient();
            // The proxy's own host, its ip, gets the proxy's username and password, while a
            // challenge from any other host is cancelled.
            assertArrayEquals(id, new String[] {proxy.getString("username"), proxy.getString("password")},
                    authAnswer(client, proxy.getString("ip")));
            assertArrayEquals(id, new String[] {"cancelled"}, authAnswer(client, "menu.ixleto.example"));
        }
    }

    /** What the client answers a challenge from host with: the username and password given, or cancelled. */
    private String[] authAnswer(WebViewClient client, String host) {
        // The one-element array lets the anonymous handler write its answer out of the callback;
        // it stays null if the client neither proceeds nor cancels, and assertArrayEquals then
        // fails.
        String[][] answer = new String[1][];
        client.onReceivedHttpAuthRequest(pages.webView(), new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answer[0] = new String[] {username, password};
            }

            @Override
            public void cancel() {
                answer[0] = new String[] {"cancelled"};
            }
        }, host, "proxy");
        return answer[0];
    }

    @Test
    public void chatMailPhoneAndSocialLinksGoToAnotherAppOthersLoadInThePage() throws Exception {
        // App schemes for chat, mail and phone, and https links to social sites, must be handed to
        // another app; plain https pages, including one whose path only mentions a social site,
        // stay in the WebView.
        String[] handedOut = {"whatsapp://send?phone=123", "tg://resolve?domain=ixleto", "mailto:help@ixleto.example",
                "tel:+123456", "https://www.facebook.com/ixleto", "https://line.me/R/ti/p/ixleto", "line://ti/p/ixleto"};
        for (String id : new String[] {"menu04", "menu15", "menu26", "slot"}) {
            pages.open(id);
            WebViewClient client = shadowOf(pages.webView()).getWebViewClient();
            for (String url : handedOut) {
                // True means the WebView does not load the URL itself. getNextStartedActivity
                // takes each intent off the queue, so each URL is checked against its own intent.
                assertTrue(id + " " + url, client.shouldOverrideUrlLoading(pages.webView(), request(url)));
                Intent intent = shadowOf(pages.activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(url, intent.getDataString());
            }
            for (String url : new String[] {"https://menu09.ixleto.example/games", "https://menu09.ixleto.example/online",
                    "https://news.ixleto.example/facebook-tips"}) {
                assertFalse(id + " " + url, client.shouldOverrideUrlLoading(pages.webView(), request(url)));
            }
            // After the in-page URLs, nothing more may have been started.
            assertNull(shadowOf(pages.activity).getNextStartedActivity());
        }
    }

    @Test
    public void aLinkThatNoAppOpensLeavesThePageAsItIs() throws Exception {
        // With checkActivities on, startActivity throws when no activity resolves the intent; the
        // client must still consume the link, start nothing and not crash.
        shadowOf(pages.activity.getApplication()).checkActivities(true);
        for (String id : new String[] {"menu04", "menu15", "menu26", "slot"}) {
            pages.open(id);
            WebViewClient client = shadowOf(pages.webView()).getWebViewClient();
            assertTrue(id, client.shouldOverrideUrlLoading(pages.webView(), request("whatsapp://send?phone=123")));
            assertNull(id, shadowOf(pages.activity).getNextStartedActivity());
        }
    }

    @Test
    public void withTheApiDownAPageOpensWithoutItsUrl() throws Exception {
        Host.stopServer();
        // Each tap must still swap the shown fragment though the page's requests fail and no URL
        // loads.
        for (String id : new String[] {"menu04", "menu16", "menu25"}) {
            Fragment before = pages.shown();
            pages.tap(id);
            long end = System.currentTimeMillis() + 2000; // the failed requests are answered meanwhile
            Host.idleUntil(() -> System.currentTimeMillis() > end);
            assertNotSame(id, before, pages.shown());
            assertNull(id, shadowOf(pages.webView()).getLastLoadedUrl());
        }
    }

    @Test
    public void fullscreenVideoGoesIntoTheCustomViewAndHidesTheToolbarUntilItEnds() throws Exception {
        View toolbar = pages.activity.findViewById(R.id.toolbar);
        for (String id : new String[] {"menu07", "menu16", "menu27"}) {
            FrameLayout customView = pages.open(id).requireView().findViewById(R.id.customView);
            WebChromeClient chrome = shadowOf(pages.webView()).getWebChromeClient();
            View video = new View(pages.activity);
            // A plain view stands for the video, with an empty callback; the page must put it in
            // its customView frame, show that frame and hide the toolbar, and onHideCustomView
            // must undo all three.
            chrome.onShowCustomView(video, () -> { });
            assertSame(id, customView, video.getParent());
            assertEquals(id, View.VISIBLE, customView.getVisibility());
            assertEquals(id, View.GONE, toolbar.getVisibility());
            chrome.onHideCustomView();
            assertEquals(id, 0, customView.getChildCount());
            assertEquals(id, View.GONE, customView.getVisibility());
            assertEquals(id, View.VISIBLE, toolbar.getVisibility());
        }
    }

    @Test
    public void refreshReloadsShowsTheStyledToastAndSpinsTheButton() throws Exception {
        for (String id : new String[] {"menu08", "menu17", "menu28"}) {
            pages.open(id);
            Animation before = pages.refreshButton().getAnimation();
            // toastAfter resets the recorded toasts, clicks refresh and waits for the styled
            // toast. One reload shows that a click reloads once, and a new RotateAnimation
            // instance shows that each click starts a fresh spin.
            TextView toast = pages.toastAfter(pages.refreshButton()::performClick);
            assertEquals(id, 1, shadowOf(pages.webView()).getReloadInvocations());
            assertEquals(pages.data.getJSONObject("toast").getString("refresh_button"), toast.getText().toString());
            assertEquals(Color.parseColor(pages.data.getJSONObject("color").getString("toast_text")), toast.getCurrentTextColor());
            assertTrue(pages.refreshButton().getAnimation() instanceof RotateAnimation);
            assertNotSame(before, pages.refreshButton().getAnimation());
        }
    }

    @Test
    public void backGoesBackInThePagesHistory() throws Exception {
        pages.open("menu09");
        // Two pushed entries give a history to step back in; back must land on the first and leave
        // the activity open.
        shadowOf(pages.webView()).pushEntryToHistory("https://menu09.ixleto.example/");
        shadowOf(pages.webView()).pushEntryToHistory("https://menu09.ixleto.example/games");
        assertTrue(pages.back());
        assertEquals(1, shadowOf(pages.webView()).getGoBackInvocations());
        assertEquals("https://menu09.ixleto.example/", pages.webView().getUrl());
        assertFalse(pages.activity.isFinishing());
    }

    @Test
    public void withoutHistoryTheFirstBackShowsTheToastASecondWithinTheIntervalLeaves() throws Exception {
        String text = pages.data.getJSONObject("toast").getString("back_button");
        for (String id : new String[] {"menu010", "menu18", "menu29"}) {
            // launch restarts MainActivity for each id. The first back with no history shows the
            // back_button toast; the second, with the clock standing still, falls within the
            // interval and finishes the activity.
            pages.launch();
            pages.open(id);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5)); // a device has been up longer than the interval
            assertEquals(id, text, pages.toastAfter(pages::back).getText().toString());
            assertFalse(id, pages.activity.isFinishing());
            assertTrue(pages.back());
            assertTrue(id, pages.activity.isFinishing());
        }
    }

    @Test
    public void theFileChosenInTheSlotPagesChooserGoesBackToThePage() throws Exception {
        WebView web = pages.webView(); // the slot page: MainActivity's start page
        Uri[][] answer = new Uri[1][];
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // createIntent returns pick; the client must start that very intent for a result and
        // return true to keep the callback.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answer[0] = uris, chooser(pick)));
        IntentForResult started = shadowOf(pages.activity).getNextStartedActivityForResult();
        assertSame(pick, started.intent);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A RESULT_OK carrying a data URI must reach the page's callback as a one-element array
        // holding that URI.
        shadowOf(pages.activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Pages.idleUntil(() -> answer[0] != null);
        assertArrayEquals(new Uri[] {picked}, answer[0]);
    }

    /**
     * A main-frame GET with a user gesture and no redirect, the plainest navigation the client can
     * be asked about.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * Only createIntent matters to the test: it returns the intent that the started activity is
     * later matched against by identity.
     */
    private static WebChromeClient.FileChooserParams chooser(Intent intent) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return intent; }
        };
    }
}
