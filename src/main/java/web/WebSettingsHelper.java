/*
 * Applies a page's WebView settings in two steps: createSettings sets the base options and returns
 * the view's WebSettings, and configure then adds content access and viewport behaviour. The
 * remaining names are aliases for these two.
 */
package web;

import android.webkit.WebSettings;
import android.webkit.WebView;

import runtime.BindingErrors;

/** The WebView settings of a page, as slotFragment writes them out in full. */
public final class WebSettingsHelper {
    private WebSettingsHelper() {
    }

    public static WebSettings createSettings(String expression, WebView webView, boolean javaScript, boolean zoom,
                                             boolean domStorage, int backgroundColor, boolean fileAccess) {
        // The expression and view go to BindingErrors before any setting is touched.
        BindingErrors.checkNotNullExpressionValue(expression, webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScript);
        settings.setSupportZoom(zoom);
        settings.setDomStorageEnabled(domStorage);
        // The background colour is set on the view itself, not on its settings.
        webView.setBackgroundColor(backgroundColor);
        // The cache mode is fixed whatever the arguments: with LOAD_NO_CACHE, pages are never
        // loaded from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(fileAccess);
        return settings;
    }

    public static WebSettings setupBase(String expression, WebView webView, boolean javaScript, boolean zoom,
                                        boolean domStorage, int backgroundColor, boolean fileAccess) {
        return createSettings(expression, webView, javaScript, zoom, domStorage, backgroundColor, fileAccess);
    }

    public static WebSettings getSettings(String expression, WebView webView, boolean javaScript, boolean zoom,
                                          boolean domStorage, int backgroundColor, boolean fileAccess) {
        return createSettings(expression, webView, javaScript, zoom, domStorage, backgroundColor, fileAccess);
    }

    public static WebSettings configureWebView(String expression, WebView webView, boolean javaScript, boolean zoom,
                                               boolean domStorage, int backgroundColor, boolean fileAccess) {
        return createSettings(expression, webView, javaScript, zoom, domStorage, backgroundColor, fileAccess);
    }

    /**
     * Content access is set on the settings passed in, while the viewport options go through
     * webView.getSettings(). When settings came from createSettings for the same webView, all
     * three land on that view.
     */
    public static WebSettings configure(WebSettings settings, boolean contentAccess, WebView webView,
                                        boolean wideViewPort, boolean overviewMode) {
        settings.setAllowContentAccess(contentAccess);
        webView.getSettings().setUseWideViewPort(wideViewPort);
        webView.getSettings().setLoadWithOverviewMode(overviewMode);
        return settings;
    }

    public static WebSettings setupExtra(WebSettings settings, boolean contentAccess, WebView webView,
                                         boolean wideViewPort, boolean overviewMode) {
        return configure(settings, contentAccess, webView, wideViewPort, overviewMode);
    }

    public static WebSettings applySettings(WebSettings settings, boolean contentAccess, WebView webView,
                                            boolean wideViewPort, boolean overviewMode) {
        return configure(settings, contentAccess, webView, wideViewPort, overviewMode);
    }
}
