/*
 * Inflates the menu layout, binds its three required child views and sends two requests with the
 * API token and fixed branch and currency parameters. Android calls onCreateView before
 * onViewCreated, so the binding field set in the first is ready when the second reads its web
 * view. The request from onCreateView reports to Menu02ResultHandler, and the one from
 * onViewCreated reports to Menu02WebSetup with the web view.
 */
package com.IXLETO.ui.sub_menu0;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.menu.webview.Menu02ResultHandler;
import app.menu.webview.Menu02WebSetup;

import com.IXLETO.API;
import com.IXLETO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import pairs.KeyValuePair;

import maps.MapBuilder;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import databinding.MenuBinding;

import network.RequestSender;

import web.WebSettingsHelper;

import http.CallContext;

import analytics.AnalyticsProvider;

import requests.ApiRequestBuilder;

import util.ViewUtils;

public final class menu02Fragment extends Fragment {
    public final int clickInterval = 500;
    public long lastClickTime;
    public FirebaseAnalytics analytics;
    /**
     * Assigned only in onCreateView after all three child views are found, so it stays null if
     * that method throws.
     */
    public MenuBinding binding;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        analytics = AnalyticsProvider.getAnalytics();
        AdblockWebView webView = binding.webView;
        // setupBase returns the settings object that setupExtra takes; image loading is then
        // enabled on whatever setupExtra returns.
        WebSettingsHelper.setupExtra(
                WebSettingsHelper.setupBase("bindingPortal.webView", webView, true, false,
                        true, 0, true),
                true, webView, true, true
        ).setLoadsImagesAutomatically(true);

        // The response goes to a Menu02WebSetup holding this fragment and the already configured
        // web view.
        final CallContext call = ViewUtils.request(API.Companion.getUrl());
        RequestSender.send(new ApiRequestBuilder(call)
                .withToken(
                        API.Companion.getToken()
                )
                .withParameters(
                        MapBuilder.of(
                                new KeyValuePair<>("branchId", "1368"),
                                new KeyValuePair<>("currencyId", "1")
                        )
                ),
                new Menu02WebSetup(this, webView));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View v = inflater.inflate(R.layout.fragment_menu02, container, false);
        // Holds the ID being looked up, so each exception names the view that is missing: if
        // customView is found but progressBar is not, i is R.id.progressBar.
        int i = R.id.customView;
        FrameLayout customView = (FrameLayout) ViewUtils.findChildViewById(v, R.id.customView);
        if (customView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(v, R.id.progressBar);
            if (progressBar != null) {
                i = R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewUtils.findChildViewById(v, R.id.webView);
                if (webView != null) {
                    // The inflated root is cast to RelativeLayout, which throws ClassCastException
                    // if the layout's root is another view type.
                    binding = new MenuBinding((RelativeLayout) v, customView, progressBar, webView, 0);
                } else {
                    String resourceName = v.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            } else {
                String resourceName = v.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            String resourceName = v.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Runs after binding is set, so the result handler gets a fragment whose binding is
        // already populated.
        final CallContext call = ViewUtils.request(API.Companion.getUrl());
        RequestSender.send(new ApiRequestBuilder(call)
                .withToken(
                        API.Companion.getToken()
                )
                .withParameters(
                        MapBuilder.of(
                                new KeyValuePair<>("branchId", "1368"),
                                new KeyValuePair<>("currencyId", "1")
                        )
                ),
                new Menu02ResultHandler(this));

        // The framework passes this returned root to onViewCreated next.
        RelativeLayout root = binding.root;
        return root;
    }
}
