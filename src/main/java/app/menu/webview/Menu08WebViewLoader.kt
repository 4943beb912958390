package app.menu.webview

import com.IXLETO.ui.sub_menu0.menu08Fragment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import org.adblockplus.libadblockplus.android.webview.AdblockWebView

/** Handles the config response and sets up the WebView of menu08Fragment (data.menu[1].menu[7]). */
class Menu08WebViewLoader(
    fragment: menu08Fragment,
    webView: AdblockWebView
) : (Request, Response, Result<FuelJson, FuelError>) -> Unit by MenuPageSetup(
    fragment, webView, 1, 7, { fragment.firebaseAnalytics }, { fragment.binding },
    { username, password, proxyHost -> Menu08ExternalLinkClient(username, password, proxyHost, fragment) },
    { toolbar -> Menu08FullscreenClient(fragment, toolbar) }
)
