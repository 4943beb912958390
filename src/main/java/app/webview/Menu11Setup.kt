/*
 * Produces the Fuel response handler that configures one screen's ad-blocking WebView from fetched
 * JSON settings. On success it parses the "data" object and records a Firebase selection event. It
 * then attaches refresh and back-key listeners, colours the progress bar, and applies or removes
 * the WebView proxy. Finally, it sets the page and chrome clients. Failures are ignored, and the
 * fragment's context has to be a MainActivity at call time.
 */
package app.webview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import app.menu.webview.BackKeyListener
import app.menu.webview.RefreshClickListener
import com.IXLETO.MainActivity
import com.IXLETO.R
import com.IXLETO.ui.sub_menu1.menu11Fragment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.Executor
import org.adblockplus.libadblockplus.android.webview.AdblockWebView

object Menu11Setup {
    /**
     * The returned lambda is meant to be passed directly as the completion handler of a Fuel
     * request; only its result argument is read.
     */
    operator fun invoke(
        fragment: menu11Fragment,
        webView: AdblockWebView
    ): (Request, Response, Result<FuelJson, FuelError>) -> Unit = { _, _, result ->
        if (result is Result.Success) {
            // Each org.json getter throws JSONException on a missing key or wrong type, aborting
            // the remaining setup; proxy fields remain untyped values.
            val data = result.get().obj().getJSONObject("data")
            val ip = data.getJSONObject("proxy").get("ip")
            val port = data.getJSONObject("proxy").get("port")
            val username = data.getJSONObject("proxy").get("username")
            val password = data.getJSONObject("proxy").get("password")
            val menu = data.getJSONArray("menu")
            val color = data.getJSONObject("color").get("progress_bar")
            val toastRefresh = data.getJSONObject("toast").get("refresh_button")
            val toastBack = data.getJSONObject("toast").get("back_button")
            // Entry 2 of the top-level menu array is this screen's group, and its nested entry 0
            // provides the analytics item name and the proxy flag used later.
            val screenName = menu.getJSONObject(2).get("sub_menu")
            Bundle().apply {
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, screenName.toString())
                putString(
                    FirebaseAnalytics.Param.ITEM_NAME,
                    menu.getJSONObject(2).getJSONArray("menu").getJSONObject(0).get("name").toString()
                )
                fragment.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, this)
            }

            // The cast throws when the fragment's context is null or not a MainActivity.
            val refreshButton = (fragment.context as MainActivity).findViewById<View>(R.id.refreshButton)

            // Any prior listener on this activity-wide button is replaced, so the most recently
            // set up screen controls it; the value 10 is shared with the back-key listener.
            refreshButton.setOnClickListener(
                RefreshClickListener(
                    webView,
                    fragment,
                    toastRefresh,
                    refreshButton,
                    10
                )
            )

            // Color.parseColor throws IllegalArgumentException for an unrecognised string such as
            // "blue-ish"; SRC_IN recolours the spinner while keeping its shape.
            fragment.binding.progressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(color.toString()),
                    BlendModeCompat.SRC_IN
                )
            // The WebView must hold focus for its key listener to receive presses.
            webView.requestFocus()
            webView.setOnKeyListener(
                BackKeyListener(
                    webView,
                    fragment,
                    toastBack,
                    10
                )
            )

            // Route the WebView through the configured proxy, or clear any override
            when (menu.getJSONObject(2).getJSONArray("menu").getJSONObject(0).get("proxy") == true) {
                // Only a JSON boolean true matches, so a string "true" clears the override. A port
                // of 3128 yields the rule "<ip>:3128", followed by a direct fallback from
                // addDirect. The executor and the callback are empty.
                true -> ProxyController.getInstance().setProxyOverride(
                    ProxyConfig.Builder()
                        .addProxyRule("$ip:$port")
                        .addDirect()
                        .build(),
                    Executor { },
                    Runnable { }
                )

                false -> {
                    // The proxy override is process-wide, so clearing it keeps a proxy from
                    // another screen from applying to this one.
                    ProxyController.getInstance().clearProxyOverride(
                        Executor { },
                        Runnable { }
                    )
                }
            }

            // The client is given the proxy username, password and ip exactly as read from the
            // JSON.
            webView.webViewClient = Menu11WebViewClient(
                username,
                password,
                ip,
                fragment
            )
            webView.webChromeClient = Menu11WebChromeClient(
                fragment,
                (fragment.context as MainActivity).findViewById<View>(R.id.toolbar)
            )
        } else if (result !is Result.Failure) {
            // This throws only for a result that is neither Success nor Failure; after a Failure
            // no clients are installed.
            throw NotImplementedError()
        }
    }
}
