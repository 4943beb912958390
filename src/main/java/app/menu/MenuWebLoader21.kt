package app.menu

import app.menu.webview.MenuPageSetup
import com.IXLETO.ui.sub_menu2.menu21Fragment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import org.adblockplus.libadblockplus.android.webview.AdblockWebView

/** Handles the config response and sets up the WebView of menu21Fragment (data.menu[3].menu[0]). */
class MenuWebLoader21(
    fragment: menu21Fragment,
    webView: AdblockWebView
) : (Request, Response, Result<FuelJson, FuelError>) -> Unit by MenuPageSetup(
    fragment, webView, 3, 0, { fragment.firebaseAnalytics }, { fragment.binding },
    { username, password, proxyHost -> Menu21WebViewClient(username, password, proxyHost, fragment) },
    { toolbar -> Menu21ChromeClient(fragment, toolbar) }
)
