/*
 * Shows a menu screen inside an ad-blocking web view. The fragment inflates its layout, checks
 * that the custom view, progress bar and web view are present, wraps them in a binding and sends a
 * request with a fixed branch id and currency id to the API URL, using the API token. Once the
 * view exists, it configures the web view and sends the same request again, this time with a
 * loader that is given the web view. The binding set in onCreateView is read by onViewCreated,
 * which depends on the framework calling onCreateView first.
 */
package com.IXLETO.ui.sub_menu2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.menu.Menu28ResultHandler;
import app.menu.MenuWebLoader28;

import com.IXLETO.API;
import com.IXLETO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import databinding.MenuBinding;

import network.RequestSender;

import web.WebSettingsHelper;

import http.CallContext;

import analytics.AnalyticsProvider;

import requests.ApiRequestBuilder;

import util.ViewUtils;

import pairs.KeyValuePair;

import maps.MapBuilder;

public final class menu28Fragment extends Fragment {
    public MenuBinding binding;
    /**
     * Set to 500 by the constructor and cannot change afterwards because it is final.
     */
    public final int loadDelayMs;
    public long lastUpdateTime;
    public FirebaseAnalytics firebaseAnalytics;

    public menu28Fragment() {
        loadDelayMs = 500;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.firebaseAnalytics = AnalyticsProvider.getAnalytics();
        AdblockWebView webView = this.binding.webView;
        // The web view is configured before any request goes out, so the loader gets a prepared
        // view. Automatic image loading is turned on last, on the object that applySettings
        // returns.
        WebSettingsHelper.applySettings(WebSettingsHelper.configureWebView("bindingMpoplay.webView", webView, true, false, true, 0, true), true, webView, true, true)
                .setLoadsImagesAutomatically(true);
        API.Companion companion = API.Companion;
        CallContext client = ViewUtils.createCallContext(companion.getUrl());
        KeyValuePair[] params = new KeyValuePair[2];
        params[0] = new KeyValuePair("branchId", "1368");
        params[1] = new KeyValuePair("currencyId", "1");
        // The response goes to MenuWebLoader28 with this fragment and the web view, not to the
        // handler used in onCreateView.
        RequestSender.send(new ApiRequestBuilder(client).withToken(companion.getToken()).withParams(MapBuilder.mapOf(params)),
                new MenuWebLoader28(this, webView));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu28, container, false);
        // missingId is moved forward before each lookup, so a null result leaves it naming the
        // first view not found. For example, a layout without the progress bar ends with
        // R.id.progressBar.
        int missingId = R.id.customView;
        FrameLayout customView = (FrameLayout) ViewUtils.findChildViewById(view, R.id.customView);
        if (customView != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewUtils.findChildViewById(view, R.id.webView);
                if (webView != null) {
                    // binding must be set here because onViewCreated reads binding.webView. The
                    // cast assumes the layout's root is a RelativeLayout.
                    this.binding = new MenuBinding((RelativeLayout) view, customView, progressBar, webView, 13);
                    API.Companion companion = API.Companion;
                    CallContext client = ViewUtils.createCallContext(companion.getUrl());
                    KeyValuePair[] params = new KeyValuePair[2];
                    params[0] = new KeyValuePair("branchId", "1368");
                    params[1] = new KeyValuePair("currencyId", "1");
                    RequestSender.send(new ApiRequestBuilder(client).withToken(companion.getToken()).withParams(MapBuilder.mapOf(params)),
                            new Menu28ResultHandler(this));

                    RelativeLayout root = this.binding.root;
                    return root;
                }
            }
        }

        // This is reached only when a lookup returned null. The exception message gives the
        // resource name of that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
