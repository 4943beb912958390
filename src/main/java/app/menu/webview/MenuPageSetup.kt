/*
 * Runs when a menu page's config request answers. On success it reads data.proxy, data.menu,
 * data.toast and data.color from the JSON, logs the entry to analytics, wires the toolbar refresh
 * button and the WebView's back key, and tints the progress bar. It then sets or clears WebView's
 * proxy override from the entry's proxy flag and installs the page's link and chrome clients. Each
 * page's loader class delegates its function type to an instance of this class, passing its own
 * sub-menu and entry numbers and its client factories.
 */
package app.menu.webview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.webkit.ProxyController
import com.IXLETO.MainActivity
import com.IXLETO.R
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.MenuBinding
import java.util.concurrent.Executor
import org.adblockplus.libadblockplus.android.webview.AdblockWebView
import util.BundleJsonUtils

/**
 * Handles the config response for the menu pages that share one setup (menu01, 07, 08, 21-23, 27-29), as the other
 * pages' setups do: analytics, refresh button, progress-bar colour, back key, proxy override and the page's own
 * link and chrome clients. The page is data.menu[subMenu].menu[entry]; its listener index is (subMenu - 1) * 10 + entry.
 */
class MenuPageSetup(
    private val fragment: Fragment,
    private val webView: AdblockWebView,
    private val subMenu: Int,
    private val entry: Int,
    private val analytics: () -> FirebaseAnalytics,
    private val binding: () -> MenuBinding,
    private val linkClient: (username: Any, password: Any, proxyHost: Any) -> WebViewClient,
    private val chromeClient: (toolbar: View) -> WebChromeClient
) : (Request, Response, Result<FuelJson, FuelError>) -> Unit {

    /**
     * Fuel calls this with the response. A failure leaves the page untouched. A missing JSON key
     * or a bad colour string throws out of this method, and the later steps are then not done.
     */
    override fun invoke(request: Request, response: Response, result: Result<FuelJson, FuelError>) {
        when (result) {
            is Result.Success -> {
                val data = result.value.obj().getJSONObject("data")
                val proxy = data.getJSONObject("proxy")
                val menu = data.getJSONArray("menu")
                val toast = data.getJSONObject("toast")
                // The refresh and back listeners share this index. Sub-menu 1 entry 6 (menu07)
                // gives 6; sub-menu 3 entry 8 (menu29) gives (3 - 1) * 10 + 8 = 28.
                val index = (subMenu - 1) * 10 + entry

                val bundle = Bundle()
                // One Bundle is passed both as the bundle that is filled and as the event that is
                // logged, so both keys reach the event.
                BundleJsonUtils.logContent(
                    menu.getJSONObject(subMenu)["sub_menu"], bundle, "content_type",
                    BundleJsonUtils.getPath(menu, subMenu, "menu", entry, "name"), "item_name", analytics(), bundle
                )
                // The cast fails when the fragment is detached or its host is not MainActivity.
                val refreshButton = (fragment.context as MainActivity).findViewById<View>(R.id.refreshButton)
                refreshButton.setOnClickListener(
                    RefreshClickListener(webView, fragment, toast["refresh_button"], refreshButton, index)
                )
                binding().progressBar.indeterminateDrawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(data.getJSONObject("color")["progress_bar"].toString()), BlendModeCompat.SRC_IN
                    )
                // Focus lets the WebView receive the back key that the listener set next handles.
                webView.requestFocus()
                webView.setOnKeyListener(BackKeyListener(webView, fragment, toast["back_button"], index))

                val proxyController = ProxyController.getInstance()
                // Only a JSON boolean true turns the proxy on. A string "true" or false clears any
                // override another page left behind.
                if (BundleJsonUtils.getPath(menu, subMenu, "menu", entry, "proxy") == true) {
                    val hostPort = BundleJsonUtils.joinHostPort(proxy["ip"], ':', proxy["port"])
                    // Both proxy calls run their executor's work on the calling thread and do
                    // nothing on completion.
                    proxyController.setProxyOverride(
                        BundleJsonUtils.buildProxyRules(hostPort, ArrayList(), "direct://", ArrayList(), ArrayList()),
                        Executor { it.run() },
                        Runnable { }
                    )
                } else {
                    proxyController.clearProxyOverride(Executor { it.run() }, Runnable { })
                }

                // The proxy username, password and host reach the link client even when no
                // override is set.
                webView.webViewClient = linkClient(proxy["username"], proxy["password"], proxy["ip"])
                webView.webChromeClient = chromeClient((fragment.context as MainActivity).findViewById(R.id.toolbar))
            }

            is Result.Failure -> {}
        }
    }
}
