package app.menu.webview

import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import java.util.concurrent.Executor

/** The WebView's proxy override (androidx ProxyController), as the menu pages' setups call it. */
class ProxyManager private constructor(private val controller: ProxyController) {

    fun setOverride(config: ProxyConfig, executor: Executor, listener: Runnable) =
        controller.setProxyOverride(config, executor, listener)

    fun clearOverride(listener: Runnable, executor: Executor) =
        controller.clearProxyOverride(executor, listener)

    object Holder {
        val instance: ProxyManager by lazy { ProxyManager(ProxyController.getInstance()) }
    }

    companion object {
        /** Called before an override is cleared; the controller keeps no other state to reset. */
        fun reset() {
        }
    }
}
