/*
 * Applies a successful Fuel JSON response to menu09Fragment's AdblockWebView, with invoke serving
 * as the (Request, Response, Result) callback. It reads the "data" object, logs analytics through
 * fragment.firebaseAnalytics, rebinds the activity's refresh button, and tints the progress
 * spinner. It then sets the back-key listener, sets or clears the app-wide proxy, and installs the
 * page and chrome clients. Index 8 in the nested config paths and both listeners picks the ninth
 * entry of the inner menu list.
 */
package app.menu.webview

import android.graphics.Color
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import android.os.Bundle
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.webkit.ProxyController
import com.IXLETO.MainActivity
import com.IXLETO.R
import util.BundleJsonUtils
import com.IXLETO.ui.sub_menu0.menu09Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.Executor
import org.adblockplus.libadblockplus.android.webview.AdblockWebView

/**
 * Handles the config response and sets up the WebView of menu09Fragment.
 */
class Menu09WebSetup(
    val fragment: menu09Fragment,
    val webView: AdblockWebView
) : (Request, Response, Result<FuelJson, FuelError>) -> Unit {

    override fun invoke(
        callContext: Request,
        responseContext: Response,
        result: Result<FuelJson, FuelError>
    ) {
        // An empty Failure branch means a failed request leaves any earlier setup untouched.
        when (result) {
            is Result.Success -> {
                // JSONException from any of these lookups, on a missing or mistyped key, ends
                // invoke before views change.
                val data = result.value.obj().getJSONObject("data")
                val proxy = data.getJSONObject("proxy")
                val ip       = proxy["ip"]
                val port     = proxy["port"]
                val username = proxy["username"]
                val password = proxy["password"]

                val menu       = data.getJSONArray("menu")
                val colorJson  = data.getJSONObject("color")
                val toastJson  = data.getJSONObject("toast")
                val bgToast    = colorJson["progress_bar"]
                val refreshToast = toastJson["refresh_button"]
                val backToast  = toastJson["back_button"]

                // The URL is taken from menu element 1, key "sub_menu", as in the other menu
                // setups; getJSONObject throws if that element is missing.
                val url        = menu.getJSONObject(1)["sub_menu"]
                // The path 1, "menu", 8 reaches the ninth nested entry with zero-based counting,
                // matching the 8 passed to both listeners.
                val contentType = BundleJsonUtils.getPath(menu, 1, "menu", 8, "name")

                /* Firebase */
                val analytics: FirebaseAnalytics = fragment.firebaseAnalytics
                // A new Bundle per response keeps earlier parameters out of this analytics call.
                val bundle = Bundle()
                BundleJsonUtils.logContent(url, bundle, "content_type", contentType, "item_name", analytics, bundle)
                /* Refresh button */
                val refreshButton = (fragment.context as MainActivity).findViewById<View>(R.id.refreshButton)
                // The cast throws unless the fragment is attached to a MainActivity; the listener
                // replaces the button's earlier one.
                refreshButton.setOnClickListener(
                    RefreshClickListener(webView, fragment, refreshToast, refreshButton, 8)
                )
                /* Progress-bar colour */
                val bgColor = Color.parseColor(bgToast.toString())
                // parseColor takes strings such as "#9C27B0" and throws IllegalArgumentException
                // on anything else; SRC_IN recolours only where the spinner is opaque.
                fragment.binding.progressBar.indeterminateDrawable
                    .setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(bgColor, BlendModeCompat.SRC_IN)
                    )
                /* WebView focus and back key */
                webView.requestFocus()
                // The prior requestFocus makes the WebView the target of key events so this
                // listener sees back; it replaces any earlier listener.
                webView.setOnKeyListener(BackKeyListener(webView,fragment,backToast,8))
                /* Proxy config */
                fun setup() {
                    // Only a Boolean true enables the proxy; false or the text "true" clears it.
                    val useProxy = BundleJsonUtils.getPath(menu,1,"menu",8,"proxy") == true
                    val proxyController = ProxyController.getInstance()
                    if (useProxy) {
                        val proxyRules = ArrayList<Any>()
                        val bypassRules = ArrayList<Any>()
                        val hostPort = BundleJsonUtils.joinHostPort(ip, ':', port)
                        // ProxyController overrides affect every WebView in the app process; the
                        // inline executor runs the empty completion runnable on whichever thread
                        // reports the change.
                        proxyController.setProxyOverride(
                            BundleJsonUtils.buildProxyRules(hostPort, proxyRules, "direct://", proxyRules, bypassRules),
                            Executor { it.run() },
                            Runnable { }
                        )
                    } else {
                        // Clearing prevents an override from another fragment's setup from still
                        // applying to this WebView.
                        proxyController.clearProxyOverride(Executor { it.run() }, Runnable { })
                    }
                }
                // The local setup runs once per successful response, between the listener wiring
                // and the client assignment.
                setup()

                /* WebViewClient / ChromeClient */
                webView.webViewClient   = Menu09ExternalLinkClient(
                    username, password,
                    ip,
                    fragment
                )
                // The chrome client gets the activity's toolbar and replaces whichever chrome
                // client was set before.
                webView.webChromeClient = Menu09FullscreenClient(
                    fragment,
                    (fragment.context as MainActivity).findViewById<View>(R.id.toolbar)
                )
            }

            is Result.Failure -> {}
        }
    }
}
