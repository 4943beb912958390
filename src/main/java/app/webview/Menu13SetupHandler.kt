/*
 * Configures an ad-blocking web view and the activity toolbar once a JSON config request succeeds,
 * acting as the Fuel response callback. invoke reads the "data" object and takes proxy settings,
 * toast texts, the progress colour and the third sub-item of the third menu entry. It then logs
 * analytics, wires the refresh button and back key, tints the progress bar, sets or clears the
 * proxy, and installs the web view and Chrome clients.
 */
package app.webview

import android.graphics.Color
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import com.IXLETO.MainActivity
import com.IXLETO.R
import com.IXLETO.ui.sub_menu1.menu13Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import app.menu.webview.BackKeyListener
import app.menu.webview.RefreshClickListener
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import org.adblockplus.libadblockplus.android.webview.AdblockWebView

/**
 * Being a function type, an instance can be passed directly where Fuel expects a (Request,
 * Response, Result) callback.
 */
class Menu13SetupHandler(
    private val fragment: menu13Fragment,
    private val webView: AdblockWebView
) : (Request, Response, Result<FuelJson, FuelError>) -> Unit {

    /**
     * Request and response go unused; a Failure leaves the web view and toolbar unchanged.
     */
    override fun invoke(request: Request, response: Response, result: Result<FuelJson, FuelError>) {
        when (result) {
            is Result.Success -> {
                // In org.json each getJSONObject, getJSONArray and get throws JSONException when
                // the key or index is absent, so a missing field stops setup partway, after the
                // earlier steps have run.
                val dataObj = result.get()
                    .obj()
                    .getJSONObject("data")

                val proxyAddress = dataObj.getJSONObject("proxy").get("ip")
                val proxyPort = dataObj.getJSONObject("proxy").get("port")
                val proxyUsername = dataObj.getJSONObject("proxy").get("username")
                val proxyPassword = dataObj.getJSONObject("proxy").get("password")

                val menu = dataObj.getJSONArray("menu")

                val progress = dataObj.getJSONObject("color").get("progress_bar")

                val toastRefreshText = dataObj.getJSONObject("toast").get("refresh_button")

                val toastBackText = dataObj.getJSONObject("toast").get("back_button")

                val item = menu.getJSONObject(2).get("sub_menu")

                // Index 2 of the nested array is the third sub-item; the same path is read again
                // below for its "proxy" flag.
                val itemName = menu.getJSONObject(2).getJSONArray("menu").getJSONObject(2).get("name")

                fragment.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                    param("content_type", item.toString())
                    param("item_name", itemName.toString())
                }

                // Throws if the fragment has no context or its context is not a MainActivity, so
                // the fragment must be attached when this runs.
                val mainActivity = fragment.context as MainActivity

                val toolbarRefreshButton: View = mainActivity.findViewById(R.id.refreshButton)
                // Replaces any earlier click listener on the toolbar button; the same value 12
                // also goes to BackKeyListener below.
                toolbarRefreshButton.setOnClickListener(
                    RefreshClickListener(
                        webView,
                        fragment,
                        toastRefreshText,
                        toolbarRefreshButton,
                        12
                    )
                )

                // Color.parseColor takes "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException otherwise; SRC_IN paints only where the spinner is
                // opaque.
                fragment.binding.progressBar.indeterminateDrawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(progress.toString()),
                        BlendModeCompat.SRC_IN
                    )

                // A view gets key events only while focused, so focus comes before the back key
                // listener.
                webView.requestFocus()
                webView.setOnKeyListener(
                    BackKeyListener(
                        webView,
                        fragment,
                        toastBackText,
                        12
                    )
                )

                // Only a JSON boolean true enables the proxy; a string "true" or the number 1
                // clears the override instead.
                val useProxy = menu.getJSONObject(2).getJSONArray("menu").getJSONObject(2).get("proxy") == true

                if (useProxy) {
                    // Route WebView traffic through the configured proxy, falling back to direct
                    val proxyConfig = ProxyConfig.Builder()
                        .addProxyRule("$proxyAddress:$proxyPort")
                        .addDirect()
                        .build()

                    // The override applies to every WebView in the app; the executor runs the
                    // empty completion callback directly on the calling thread.
                    ProxyController.getInstance().setProxyOverride(
                        proxyConfig,
                        { it.run() },
                        { }
                    )
                } else {
                    // No proxy for this menu: remove any proxy override
                    ProxyController.getInstance().clearProxyOverride(
                        { it.run() },
                        { }
                    )
                }

                // The credentials and address go to the client; the port is used only in the rule
                // above.
                webView.webViewClient = Menu13WebViewClient(
                    proxyUsername,
                    proxyPassword,
                    proxyAddress,
                    fragment
                )

                val mainActivity1 = fragment.context as MainActivity
                val toolbarLogo: View = mainActivity1.findViewById(R.id.toolbar)
                webView.webChromeClient = Menu13WebChromeClient(fragment, toolbarLogo)
            }

            is Result.Failure -> {}
        }
    }


}
