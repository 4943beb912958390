/*
 * Runs when slotFragment's config request answers. On success it logs the first sub-menu's first
 * entry to analytics, wires the refresh button and back key with listener index 30, tints the
 * progress bar and installs a chrome client for file uploads. A failure changes nothing. Unlike
 * the MenuPageSetup pages, it sets no proxy override and no link client.
 */
package websetup

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.menu.webview.BackKeyListener
import app.menu.webview.RefreshClickListener
import com.IXLETO.MainActivity
import com.IXLETO.R
import com.IXLETO.ui.slot.slotFragment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import org.adblockplus.libadblockplus.android.webview.AdblockWebView
import util.BundleJsonUtils

/**
 * Handles the config response for slotFragment: analytics, progress-bar colour, refresh button and back key, and a
 * chrome client whose file chooser hands the pick back through the fragment's onActivityResult.
 */
class SlotWebSetup(val fragment: slotFragment) : (Request, Response, Result<FuelJson, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<FuelJson, FuelError>) {
        when (result) {
            is Result.Success -> {
                val data = result.value.obj().getJSONObject("data")
                val menu = data.getJSONArray("menu")
                // All JSON values are read before any view changes, so a missing key throws before
                // the page is half set up.
                val progressColor = data.getJSONObject("color")["progress_bar"]
                val refreshToast = data.getJSONObject("toast")["refresh_button"]
                val backToast = data.getJSONObject("toast")["back_button"]
                // The cast fails if the binding's WebView is not an AdblockWebView.
                val webView = fragment.binding.webView as AdblockWebView

                val bundle = Bundle()
                BundleJsonUtils.logContent(
                    menu.getJSONObject(0)["sub_menu"], bundle, FirebaseAnalytics.Param.CONTENT_TYPE,
                    BundleJsonUtils.getPath(menu, 0, "menu", 0, "name"), FirebaseAnalytics.Param.ITEM_NAME,
                    fragment.analytics, bundle
                )
                val refreshButton = (fragment.context as MainActivity).findViewById<View>(R.id.refreshButton)
                // The index 30 lies outside the (subMenu - 1) * 10 + entry values used by the
                // MenuPageSetup pages here, which reach at most 28.
                refreshButton.setOnClickListener(RefreshClickListener(webView, fragment, refreshToast, refreshButton, 30))
                fragment.binding.progressBar.indeterminateDrawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(progressColor.toString()), BlendModeCompat.SRC_IN
                    )
                // Focus lets the back key reach the listener set next.
                webView.requestFocus()
                webView.setOnKeyListener(BackKeyListener(webView, fragment, backToast, 30))
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onShowFileChooser(
                        view: WebView,
                        callback: ValueCallback<Array<Uri>>,
                        params: FileChooserParams
                    ): Boolean {
                        // A chooser that is still open gets null, which cancels it, before its
                        // callback is replaced; WebView expects each callback to be answered once.
                        fragment.filePathCallback?.onReceiveValue(null)
                        fragment.filePathCallback = callback
                        // Returning true tells WebView that the app owns the chooser and will
                        // answer the stored callback.
                        fragment.startActivityForResult(params.createIntent(), fragment.fileChooserRequestCode)
                        return true
                    }
                }
            }

            is Result.Failure -> {}
        }
    }
}
