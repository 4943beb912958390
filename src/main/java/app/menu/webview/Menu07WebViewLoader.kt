package app.menu.webview

import com.IXLETO.ui.sub_menu0.menu07Fragment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import org.adblockplus.libadblockplus.android.webview.AdblockWebView

/** Handles the config response and sets up the WebView of menu07Fragment (data.menu[1].menu[6]). */
class Menu07WebViewLoader(
    fragment: menu07Fragment,
    webView: AdblockWebView
) : (Request, Response, Result<FuelJson, FuelError>) -> Unit by MenuPageSetup(
    fragment, webView, 1, 6, { fragment.firebaseAnalytics }, { fragment.binding },
    { username, password, proxyHost -> MenuWebViewClient(username, password, proxyHost, fragment) },
    { toolbar -> FullscreenChromeClient(fragment, toolbar) }
)
