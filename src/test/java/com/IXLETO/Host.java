package com.IXLETO;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

import stubs.ApiServer;

/** The host's part, shared by the tests and the start command: the stand-in servers, FirebaseApp, the main looper. */
public final class Host {
    private static HttpServer server;

    /** Starts the stand-ins from stubs/ on API.Companion.getUrl()'s address, serving data, and FirebaseApp (FirebaseInitProvider's job). */
    public static void start(Path data) throws IOException {
        URI api = URI.create(API.Companion.getUrl());
        server = ApiServer.start(api.toString(), data);
        // Remote config is served at /remoteconfig on the same server. A URL without an explicit
        // port gives getPort() -1, so ":-1".
        System.setProperty("ixleto.remoteconfig.url", api.getScheme() + "://" + api.getHost() + ":" + api.getPort() + "/remoteconfig");
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** Stops the API stand-in alone: the app's requests fail from then on. */
    public static void stopServer() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
        server = null;
    }

    public static void stop() {
        // Works after stopServer or without start.
        if (server != null) server.stop(0);
        server = null;
        FirebaseApp.clearInstancesForTest();
    }

    /** Hands the main looper what is due (answered requests) until done, at most 10 s; its clock stands still. */
    public static boolean idleUntil(BooleanSupplier done) {
        // Wall-clock deadline, since the looper's clock does not move while idling.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the server and background threads time to answer between idles.
            sleep(10);
        }
        // Checked once more, so a condition met at the deadline still counts.
        return done.getAsBoolean();
    }

    /** Lets ms pass on the main looper's clock. */
    public static void pass(long ms) {
        // Moves the paused clock forward, running what is posted with a delay within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the manifest's launcher activity as Android does. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Null, and then a NullPointerException, if the manifest has no launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Starts the activity of this app that from started next, as Android does; null when the next intent is none of this app's. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // Peeking leaves the intent queued; it is taken only when it is this app's.
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getPackageName().equals(from.getPackageName())) return null;
        shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /**
     * A press of the back key in a page's WebView: down then up to the key listener the app set, as the focused view
     * gets them first (Robolectric's WebView has no provider to hand keys on). True when the listener took the up.
     */
    public static boolean back(WebView web) {
        // View keeps its listeners in private fields; mListenerInfo stays null until a listener is
        // set.
        Object info = ReflectionHelpers.getField(web, "mListenerInfo");
        View.OnKeyListener listener = info == null ? null : ReflectionHelpers.getField(info, "mOnKeyListener");
        if (listener == null) return false;
        // The down's result is ignored; only the up's is returned.
        listener.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return listener.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
