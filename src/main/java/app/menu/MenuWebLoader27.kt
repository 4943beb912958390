package app.menu

import app.menu.webview.MenuPageSetup
import com.IXLETO.ui.sub_menu2.menu27Fragment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import org.adblockplus.libadblockplus.android.webview.AdblockWebView

/** Handles the config response and sets up the WebView of menu27Fragment (data.menu[3].menu[6]). */
class MenuWebLoader27(
    fragment: menu27Fragment,
    webView: AdblockWebView
) : (Request, Response, Result<FuelJson, FuelError>) -> Unit by MenuPageSetup(
    fragment, webView, 3, 6, { fragment.firebaseAnalytics }, { fragment.binding },
    { username, password, proxyHost -> Menu27ExternalLinkClient(username, password, proxyHost, fragment) },
    { toolbar -> Menu27ChromeClient(fragment, toolbar) }
)
