/*
 * Turns a Fuel JSON response into the setup of one WebView screen. On success it takes proxy
 * details, a progress-bar colour and toast texts from "data", and logs an analytics event for
 * entry 4 of menu group 3. It then wires the refresh button, the back key, the proxy override and
 * the page and chrome clients, in that order. A failure changes nothing, and a missing key throws
 * and stops the remaining setup.
 */
package app.menu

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
import com.IXLETO.ui.sub_menu2.menu25Fragment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import java.util.concurrent.Executor
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Lambda
import org.adblockplus.libadblockplus.android.webview.AdblockWebView

/**
 * Implements a three-argument function, so it can be passed straight in as the response callback;
 * it keeps the fragment and WebView it configures.
 */
class MenuWebLoader25(
    private val fragment: menu25Fragment,
    private val webView: AdblockWebView
) : Lambda<Unit>(3), Function3<Request, Response, Result<FuelJson, FuelError>, Unit> {

    /**
     * Only the result is used; the request and response are ignored.
     */
    override fun invoke(
        p1: Request,
        p2: Response,
        result: Result<FuelJson, FuelError>
    ) {
        when (result) {
            is Result.Success -> {
                // Every later setting is read from "data"; if it is absent, getJSONObject throws.
                val menuData = result.get().obj().getJSONObject("data")

                // The four values stay raw JSON values, so a numeric port is an Integer until the
                // proxy rule's template turns it into text.
                val (ip, port, username, password) = menuData.getJSONObject("proxy").let {
                    arrayOf(
                        it.get("ip"), it.get("port"), it.get("username"),
                        it.get("password")
                    )
                }

                val menu = menuData.getJSONArray("menu")

                val colorLoad = menuData.getJSONObject("color").get("progress_bar")
                val messageToastRefresh = menuData.getJSONObject("toast").get("refresh_button")
                val messageToastBack = menuData.getJSONObject("toast").get("back_button")

                // Points at menu[3].menu[4] for both the item name and the proxy flag, so that
                // array needs at least five entries or the lookup throws.
                val indexId = 4

                val contentType = menu.getJSONObject(3).get("sub_menu")
                val itemName = menu.getJSONObject(3).getJSONArray("menu").getJSONObject(indexId).get("name")
                val firebaseAnalytics = fragment.firebaseAnalytics
                val bundle = Bundle()
                bundle.putString("content_type", contentType.toString())
                bundle.putString("item_name", itemName.toString())
                // The event pairs the group's "sub_menu" value with the chosen entry's "name".
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

                // Refresh Button
                (fragment.context as MainActivity).findViewById<View>(R.id.refreshButton)
                    .also {
                        // Replaces whatever listener the activity's refresh button had; the cast
                        // throws if the fragment is not attached to a MainActivity.
                        it.setOnClickListener(
                            RefreshClickListener(
                                webView,
                                fragment,
                                messageToastRefresh,
                                it,
                                24
                            )
                        )
                    }

                // SRC_IN keeps the spinner's shape and fills it with the served colour, e.g.
                // "#00FF00" turns it green; unparseable text throws.
                fragment.binding.progressBar.indeterminateDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(colorLoad.toString()),
                        BlendModeCompat.SRC_IN
                    )
                )

                // Focus is taken first because key events reach only the focused view, which the
                // back-key listener depends on.
                webView.requestFocus()
                webView.setOnKeyListener(
                    BackKeyListener(
                        webView,
                        fragment,
                        messageToastBack,
                        24
                    )
                )

                // Route WebView traffic through the configured proxy, or clear the override
                ProxyController.getInstance().run {
                    // Matches only a JSON boolean true; a string "true" or the number 1 clears the
                    // override instead.
                    if (menu.getJSONObject(3).getJSONArray("menu").getJSONObject(indexId).get("proxy") == true) {
                        // Rules are tried in order: ip:port first, then a direct connection as
                        // fallback. The executor runs the no-op completion callback on the calling
                        // thread.
                        setProxyOverride(
                            ProxyConfig.Builder()
                                .addProxyRule("${ip}:${port}")
                                .addProxyRule("direct://")
                                .build(),
                            Executor { it.run() }, Runnable { }
                        )
                    } else {
                        // Removes any override set earlier by setProxyOverride, so this page loads
                        // without the proxy.
                        clearProxyOverride(Executor { it.run() }, Runnable { })
                    }
                }

                // Gets the raw username, password and ip values from the proxy object.
                webView.webViewClient = Menu25ExternalLinkClient(
                    username,
                    password,
                    ip,
                    fragment
                )

                webView.webChromeClient = Menu25FullscreenChromeClient(
                    fragment,
                    (fragment.context as MainActivity).findViewById<View>(R.id.toolbar)
                )
            }

            is Result.Failure -> {}
        }
    }
}
