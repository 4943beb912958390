/*
 * Builds a screen from an inflated layout holding a frame layout, a progress bar and an
 * AdblockWebView, then sends two API requests with the same token and branchId/currencyId
 * parameters. onCreateView resolves the three child views, stores them in the shared binding and
 * sends the first request to Menu20LoadResultHandler. onViewCreated later reads that binding,
 * configures the web view and sends the second request to Menu20SetupHandler. onViewCreated
 * therefore relies on onCreateView having set the binding first.
 */
package com.IXLETO.ui.sub_menu1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.webview.Menu20LoadResultHandler;
import app.webview.Menu20SetupHandler;

import com.IXLETO.API;
import com.IXLETO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import runtime.BindingErrors;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import databinding.MenuBinding;

import network.RequestSender;

import web.WebSettingsHelper;

import pairs.KeyValuePair;
import maps.MapBuilder;
import http.CallContext;
import analytics.AnalyticsProvider;
import requests.ApiRequestBuilder;
import util.ViewUtils;

public final class menu20Fragment extends Fragment {
    /**
     * Assigned only in onCreateView once all three child views are found; both lifecycle methods
     * read it.
     */
    public MenuBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public long lastActionTime;
    public final int delayMillis;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BindingErrors.checkNotNullParameter("view", view);
        this.firebaseAnalytics = AnalyticsProvider.getInstance();
        // A null binding means onCreateView never completed, so this fails at once instead of
        // touching a missing web view.
        if (this.binding == null) {
            BindingErrors.throwUninitializedProperty("bindingMpoplay");
            throw null;
        } else {
            AdblockWebView webview = this.binding.webView;
            // Settings are created and configured through WebSettingsHelper with fixed flags, and
            // image loading is switched on afterwards on the returned settings.
            WebSettingsHelper.configure(WebSettingsHelper.createSettings("bindingMpoplay.webView", webview, true, false, true, 0, true), true, webview, true, true).setLoadsImagesAutomatically(true);
            API.Companion companion = API.Companion;
            CallContext context = ViewUtils.buildCallContext(companion.getUrl());
            // The handler gets both the fragment and the web view, so the response can act on the
            // page that was just configured.
            RequestSender.send(new ApiRequestBuilder(context).withToken(companion.getToken()).withParams(MapBuilder.of(new KeyValuePair<>("branchId", "1368"), new KeyValuePair<>("currencyId", "1"))), new Menu20SetupHandler(this, webview));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BindingErrors.checkNotNullParameter("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_menu20, container, false);
        // i always holds the id being looked up, so the error path names the first missing child;
        // if the progress bar is absent, i is R.id.progressBar when the lookup fails.
        int i = R.id.customView;
        FrameLayout layout = (FrameLayout) ViewUtils.findChildView(view, R.id.customView);
        if (layout != null) {
            i = R.id.progressBar;
            ProgressBar bar = (ProgressBar) ViewUtils.findChildView(view, R.id.progressBar);
            if (bar != null) {
                i = R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewUtils.findChildView(view, R.id.webView);
                if (webView != null) {
                    // The cast assumes the inflated root view is a RelativeLayout.
                    this.binding = new MenuBinding((RelativeLayout) view, layout, bar, webView, 9);
                    API.Companion companion = API.Companion;
                    CallContext context = ViewUtils.buildCallContext(companion.getUrl());
                    RequestSender.send(new ApiRequestBuilder(context).withToken(companion.getToken()).withParams(MapBuilder.of(new KeyValuePair<>("branchId", "1368"), new KeyValuePair<>("currencyId", "1"))), new Menu20LoadResultHandler(this));
                    if (this.binding == null) {
                        BindingErrors.throwUninitializedProperty("bindingMpoplay");
                        throw null;
                    } else {
                        RelativeLayout root = this.binding.root;
                        BindingErrors.checkNotNullExpressionValue("bindingMpoplay.root", root);
                        return root;
                    }
                }
            }
        }

        // Reached only when one of the child lookups returned null; converts i to its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * delayMillis is fixed at 500 here.
     */
    public menu20Fragment() {
        this.delayMillis = 500;
    }
}
