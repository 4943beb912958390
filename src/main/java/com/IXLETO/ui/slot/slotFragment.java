/*
 * Shows slot pages in a WebView. onCreateView inflates the layout, binds the progress bar and
 * WebView, and calls loadSlot, which loads a URL picked at random from the menu response.
 * onViewCreated, which Android calls next, configures the WebView and sends a second request,
 * answered through SlotWebSetup. savedState links onDestroyView to onCreateView so that a
 * recreated view reuses the first binding. Chat, mail and phone links open in other apps, and file
 * chooser results return through onActivityResult.
 */
package com.IXLETO.ui.slot;

import util.BundleJsonUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import navigation.SlotFragmentBinding;

import com.IXLETO.API;
import com.IXLETO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import pairs.KeyValuePair;
import kotlin.NotImplementedError;
import kotlin.Unit;

import maps.MapBuilder;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import network.RequestSender;

import websetup.SlotWebSetup;

import http.CallContext;

import analytics.AnalyticsProvider;

import requests.ApiRequestBuilder;

import com.github.kittinunf.fuel.json.FuelJson;

import util.ViewUtils;

import com.github.kittinunf.result.Result;

import json.JsonArray;
import util.LinkHosts;

public final class slotFragment extends Fragment {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    public final int clickInterval = 500;
    public long lastClickTime;
    public FirebaseAnalytics analytics;
    public SlotFragmentBinding binding;

    // Callback waiting for the file picked in a chooser, answered in onActivityResult
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * onActivityResult answers filePathCallback only for this request code and passes any other
     * code to the superclass.
     */
    public final int fileChooserRequestCode = 1;

    /**
     * Stays null until the first onDestroyView. After that, onCreateView skips inflating and
     * loading and returns the root kept in binding.
     */
    public Bundle savedState;

    /**
     * Relies on binding, which onCreateView sets first. Colour 0 makes the background fully
     * transparent, and LOAD_NO_CACHE bypasses the cache on every load.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        analytics = AnalyticsProvider.getAnalytics();

        ((WebView) binding.webView).getSettings().setUserAgentString("ANDROID_MOBILE_USER_AGENT " + ((WebView) binding.webView).getSettings().getUserAgentString());
        ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.webView).getSettings().setSupportZoom(false);
        ((WebView) binding.webView).getSettings().setDomStorageEnabled(true);
        ((WebView) binding.webView).setBackgroundColor(0);
        ((WebView) binding.webView).getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        ((WebView) binding.webView).getSettings().setAllowFileAccess(true);
        ((WebView) binding.webView).getSettings().setAllowContentAccess(true);
        ((WebView) binding.webView).getSettings().setUseWideViewPort(true);
        ((WebView) binding.webView).getSettings().setLoadWithOverviewMode(true);
        ((WebView) binding.webView).getSettings().setLoadsImagesAutomatically(true);

        ((WebView) binding.webView).setWebViewClient(new ExternalLinkWebViewClient());

        // Sent on every view creation, while loadSlot runs only when the layout is inflated.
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
                new SlotWebSetup(this));
    }

    /**
     * Nothing changes in the WebView until the response reaches SlotUrlHandler. On a failed result
     * the WebView keeps what it shows.
     */
    public void loadSlot() {
        final CallContext call = ViewUtils.request(API.Companion.getUrl());

        // Opens one of the slot URLs listed in the menu response, chosen at random
        final class SlotUrlHandler extends Lambda implements Function3 {
            /**
             * The 3 is the arity of this Kotlin function type, matching the three arguments of
             * invoke.
             */
            public SlotUrlHandler() {
                super(3);
            }

            @Override
            public Object invoke(Object callContext, Object responseContext, Object result) {
                Result apiResult = (Result) result;
                if (apiResult instanceof Result.Success) {
                    // The URL list is read from data.menu[0].menu[0].url, and only the third
                    // argument, the result, is used.
                    JsonArray urls = BundleJsonUtils.getJsonArray(
                                    (FuelJson) apiResult.get(), "data", "menu", 0, "menu")
                            .getObject(0).getArray("url");

                    // The index runs from 0 to length minus 1, so three URLs give 0, 1 or 2 with
                    // equal odds. An empty list makes nextInt throw IllegalArgumentException.
                    int indexSlot = new SecureRandom().nextInt(urls.length());
                    Object item = urls.get(indexSlot);
                    if (!(item instanceof String)) {
                        throw JsonArray.typeMismatch(indexSlot, "String");
                    }
                    // History is cleared before the load, so going back cannot reach pages shown
                    // before this pick.
                    String url = (String) item;
                    ((WebView) binding.webView).clearHistory();
                    ((WebView) binding.webView).loadUrl(url);
                } else if (!(apiResult instanceof Result.Failure)) {
                    // A failure falls through and just returns Unit. Any other kind of result
                    // throws.
                    throw new NotImplementedError();
                }
                return Unit.INSTANCE;
            }
        }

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
                new SlotUrlHandler());
    }

    /**
     * A cancelled pick, a null intent or an intent without a data string all answer null. The
     * callback is then cleared so a later result cannot answer it twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == fileChooserRequestCode && filePathCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View v = null;
        if (savedState == null) {
            v = inflater.inflate(R.layout.fragment_slot, container, false);
            // i holds the ID being checked, so the exception names the first view the layout
            // lacks.
            int i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(v, R.id.progressBar);
            if (progressBar != null) {
                i = R.id.webView;
                WebView webView = (WebView) ViewUtils.findChildViewById(v, R.id.webView);
                if (webView != null) {
                    binding = new SlotFragmentBinding((RelativeLayout) v, progressBar, webView, 1);
                    loadSlot();
                } else {
                    String resourceName = v.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            } else {
                String resourceName = v.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        RelativeLayout root = (RelativeLayout) binding.root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView then returns the old root instead of inflating and loading again.
        savedState = new Bundle();
    }

    /**
     * Installed in onViewCreated to decide, for each navigation, whether the WebView loads the URL
     * or another app receives it.
     */
    public final class ExternalLinkWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Chat, social, mail and phone links are handed to other apps
            if (url.startsWith("whatsapp:") ||
                    LinkHosts.isOn(url, "facebook.com") ||
                    url.startsWith("line:") || LinkHosts.isOn(url, "line.me") ||
                    url.startsWith("mailto:") ||
                    url.startsWith("tel:") ||
                    url.startsWith("tg:")
            ) {
                Intent eksternalIntent = new Intent(Intent.ACTION_VIEW);
                eksternalIntent.setData(Uri.parse(url));
                try {
                    slotFragment.this.startActivity(eksternalIntent);
                } catch (ActivityNotFoundException e) {
                    // no app on the device opens this link: the page stays as it is
                }
                // Returning true keeps the WebView from loading the link even when no app opened
                // it. Returning false below lets the WebView load all other URLs itself.
                return true;
            }
            return false;
        }

    }
}
