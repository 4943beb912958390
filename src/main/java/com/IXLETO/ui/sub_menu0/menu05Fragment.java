/*
 * Builds a screen around an ad-filtering web view that is set up and then served by an API
 * request. onCreateView inflates the layout, looks up the frame, progress bar and web view in that
 * order, stores them in a binding field, and sends a request with a branch and currency to a
 * result handler. onViewCreated, which Android calls after onCreateView returns, reads that
 * binding, configures the web view's settings, and sends the same request to a handler given both
 * the fragment and the web view. A missing view stops inflation with its resource name in the
 * message.
 */
package com.IXLETO.ui.sub_menu0;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.IXLETO.API;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.menu.webview.Menu05ResultHandler;
import app.menu.webview.Menu05WebSetup;

import runtime.BindingErrors;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import databinding.MenuBinding;

import network.RequestSender;

import web.WebSettingsHelper;

import http.CallContext;

import analytics.AnalyticsProvider;

import requests.ApiRequestBuilder;

import util.ViewUtils;

import pairs.KeyValuePair;

import maps.MapBuilder;

public final class menu05Fragment extends Fragment {
    /**
     * Assigned only in onCreateView, so it is null until the view exists and onViewCreated relies
     * on that call having finished.
     */
    public MenuBinding binding;
    public final int delayMillis = 500;
    public long lastClickTime;
    public FirebaseAnalytics firebaseAnalytics;

    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    @Override
    public final void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        BindingErrors.checkParameter("view", view);

        firebaseAnalytics = AnalyticsProvider.getInstance();

        // Copied into a local so the null check and the later use see the same reference.
        MenuBinding binding = this.binding;
        if (binding == null) {
            // The throw null after the helper makes this branch end with an exception whatever the
            // helper does, so a null binding is never used below.
            BindingErrors.throwUninitialized("bindingMpoplay");
            throw null;
        }
        AdblockWebView webView = binding.webView;
        WebSettings settings = WebSettingsHelper.createSettings(
                "bindingMpoplay.webView",
                webView,
                true,
                false,
                true,
                0,
                true);

        // Images are switched on in the settings object that configure returns.
        WebSettingsHelper.configure(settings, true, webView, true, true)
                .setLoadsImagesAutomatically(true);

        String url = API.Companion.getUrl();
        CallContext context = ViewUtils.createCallContext(url);

        // The request carries the API token and the fixed parameters branchId and currencyId; its
        // result goes to a handler that receives this fragment and the web view.
        RequestSender.send(
                new ApiRequestBuilder(context)
                        .setToken(API.Companion.getToken())
                        .setParams(
                                MapBuilder.of(
                                        new KeyValuePair<String, String>("branchId", "1368"),
                                        new KeyValuePair<String, String>("currencyId", "1")
                                )
                        ),
                new Menu05WebSetup(this, webView)
        );
    }

    @NotNull
    @Override
    public final View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            @Nullable Bundle bundle
    ) {
        BindingErrors.checkParameter("inflater", inflater);

        View view = inflater.inflate(com.IXLETO.R.layout.fragment_menu05, parent, false);
        // id of the view being looked up, reported if it is missing
        int i = com.IXLETO.R.id.customView;
        FrameLayout frameLayout = (FrameLayout) ViewUtils.findChildView(view, com.IXLETO.R.id.customView);

        // Each step sets i before its lookup, so a missing frame leaves i at customView, and a
        // missing progress bar leaves it at progressBar.
        if (frameLayout != null) {
            i = com.IXLETO.R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildView(view, com.IXLETO.R.id.progressBar);

            if (progressBar != null) {
                i = com.IXLETO.R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewUtils.findChildView(view, com.IXLETO.R.id.webView);

                // A missing web view is reported here, with i already set to the web view id.
                if (webView == null)
                    throw new NullPointerException(
                            "Missing required view with ID: " + view.getResources().getResourceName(i)
                    );

                // The inflated root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                binding = new MenuBinding((RelativeLayout) view, frameLayout, progressBar, webView, 2);

                String url = API.Companion.getUrl();
                CallContext context = ViewUtils.createCallContext(url);

                // This sends the same request as onViewCreated, but the handler gets only the
                // fragment.
                RequestSender.send(
                        new ApiRequestBuilder(context)
                                .setToken(API.Companion.getToken())
                                .setParams(MapBuilder.of(
                                        new KeyValuePair<>("branchId", "1368"),
                                        new KeyValuePair<>("currencyId", "1")
                                )),
                        new Menu05ResultHandler(this)
                );

                // The field was just assigned, so this check passes; root is checked once more and
                // returned as the fragment's view.
                MenuBinding binding = this.binding;
                if (binding == null) {
                    BindingErrors.throwUninitialized("bindingMpoplay");
                    throw null;
                }
                RelativeLayout root = binding.root;
                BindingErrors.checkNotNullExpression("bindingMpoplay.root", root);
                return root;
            }
        }

        // Reached when the frame or progress bar lookup fails; getResourceName turns i into a
        // readable name of the form package:id/entry.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(i)
        );
    }

}
