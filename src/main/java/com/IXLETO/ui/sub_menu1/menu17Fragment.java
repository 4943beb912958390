/*
 * Builds a screen from a layout holding a frame, a progress bar and an ad-blocking web view, and
 * fetches data for it from the API. onCreateView inflates the layout and wraps the three views in
 * a MenuBinding stored in the binding field. It then sends a token-authenticated request with
 * branchId and currencyId parameters to a Menu17LoadResultHandler. onViewCreated reads the web
 * view from that field, configures its settings, and sends an identical request whose reply goes
 * to a handler that Menu17Setup builds for this fragment and web view.
 */
package com.IXLETO.ui.sub_menu1;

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
import kotlin.jvm.functions.Function3;

import com.IXLETO.API;
import com.IXLETO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import pairs.KeyValuePair;
import maps.MapBuilder;
import runtime.BindingErrors;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import databinding.MenuBinding;
import network.RequestSender;

import web.WebSettingsHelper;

import app.webview.Menu17LoadResultHandler;
import app.webview.Menu17Setup;

import http.CallContext;

import analytics.AnalyticsProvider;

import requests.ApiRequestBuilder;

import util.ViewUtils;

public final class menu17Fragment extends Fragment {
    public final int delay = 500;
    public long timestamp;
    public FirebaseAnalytics analytics;
    /**
     * Set only in onCreateView, after all three views are found; onViewCreated dereferences it, so
     * it must run later.
     */
    public MenuBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BindingErrors.checkNotNullParameter("inflater", inflater);
        View rootView = inflater.inflate(R.layout.fragment_menu17, container, false);
        // Holds the id of the view being looked up, so the exception at the end names the one that
        // came back null; a missing progress bar, for example, leaves id at R.id.progressBar.
        int id = R.id.customView;
        FrameLayout frameLayout = (FrameLayout) ViewUtils.findRequiredView(rootView, R.id.customView);
        if (frameLayout != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findRequiredView(rootView, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView adblockWebView = (AdblockWebView) ViewUtils.findRequiredView(rootView, R.id.webView);
                if (adblockWebView != null) {
                    // The cast assumes the layout's top element is a RelativeLayout and throws
                    // ClassCastException otherwise.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    MenuBinding menuBinding = new MenuBinding(relativeLayout, frameLayout, progressBar, adblockWebView, 8);
                    this.binding = menuBinding;

                    API.Companion companion = API.Companion;
                    String url = companion.getUrl();
                    // The call context is built from the API base URL; the token and parameters
                    // are attached below.
                    CallContext context = ViewUtils.createCallContext(url);

                    String branchId4D = "1368";
                    String currencyId4D = "1";

                    // Both parameter values are sent as strings.
                    ApiRequestBuilder requestBuilder = new ApiRequestBuilder(context)
                            .withToken(companion.getToken())
                            .withParams(MapBuilder.buildMap(
                                    new KeyValuePair<>("branchId", branchId4D),
                                    new KeyValuePair<>("currencyId", currencyId4D)
                            ));

                    Menu17LoadResultHandler resultHandler = new Menu17LoadResultHandler(this);
                    // The reply goes to Menu17LoadResultHandler, which holds a reference to this
                    // fragment.
                    RequestSender.send(requestBuilder, resultHandler);
                    RelativeLayout rootLayout = this.binding.root;
                    BindingErrors.checkNotNullExpressionValue("bindingMpoplay.root", rootLayout);

                    // This is the same object as binding.root and becomes the fragment's view.
                    return relativeLayout;
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns the
        // recorded id into a full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BindingErrors.checkNotNullParameter("view", view);
        analytics = AnalyticsProvider.get();
        // Fragment calls onViewCreated only after onCreateView has returned a view, so binding is
        // already set here.
        AdblockWebView adblockWebView = binding.webView;
        WebSettings webSettings = WebSettingsHelper.applySettings(
                WebSettingsHelper.getSettings("bindingMpoplay.webView", adblockWebView, true, false, true, 0, true),
                true, adblockWebView, true, true
        );
        // Image loading is turned on directly, after the helper has applied its settings.
        webSettings.setLoadsImagesAutomatically(true);

        // Same request as in onCreateView, this time handled together with the web view
        API.Companion companion = API.Companion;
        String url = companion.getUrl();
        CallContext context = ViewUtils.createCallContext(url);

        String branchId4D = "1368";
        String currencyId4D = "1";

        ApiRequestBuilder requestBuilder = new ApiRequestBuilder(context)
                .withToken(companion.getToken())
                .withParams(MapBuilder.buildMap(
                        new KeyValuePair<>("branchId", branchId4D),
                        new KeyValuePair<>("currencyId", currencyId4D)
                ));

        Function3 setupHandler = Menu17Setup.INSTANCE.invoke(this, adblockWebView);
        // Counting the call in onCreateView, each view creation sends this request twice, and each
        // reply goes to its own handler.
        RequestSender.send(requestBuilder, setupHandler);
    }
}
