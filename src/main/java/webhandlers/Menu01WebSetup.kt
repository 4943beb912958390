package webhandlers

import app.menu.webview.Menu01FullscreenClient
import app.menu.webview.MenuPageSetup
import app.menu.webview.UrlWebViewClient
import com.IXLETO.ui.sub_menu0.menu01Fragment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import org.adblockplus.libadblockplus.android.webview.AdblockWebView

/** Handles the config response and sets up the WebView of menu01Fragment (data.menu[1].menu[0]). */
class Menu01WebSetup(
    fragment: menu01Fragment,
    webView: AdblockWebView
) : (Request, Response, Result<FuelJson, FuelError>) -> Unit by MenuPageSetup(
    fragment, webView, 1, 0, { fragment.analytics }, { fragment.binding },
    { username, password, proxyHost -> UrlWebViewClient(username, password, proxyHost, fragment) },
    { toolbar -> Menu01FullscreenClient(fragment, toolbar) }
)
