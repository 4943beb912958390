/*
 * Stand-in for the WebView provider's proxy support, which the Robolectric host lacks (ProxyController.getInstance()
 * throws there): a Robolectric shadow whose controller keeps the override in force in `current` and runs the
 * listener on the given executor, as the provider does. Registered in src/test/resources/robolectric.properties.
 */
package stand;

import androidx.webkit.ProxyConfig;
import androidx.webkit.ProxyController;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ProxyController.class)
public class ShadowProxyController {
    /** The override in force; null when none is. */
    public static ProxyConfig current;

    /**
     * Unlike androidx.webkit, these calls skip the proxy-override feature check and never throw
     * UnsupportedOperationException.
     */
    private static final ProxyController CONTROLLER = new ProxyController() {
        @Override
        public void setProxyOverride(ProxyConfig config, Executor executor, Runnable listener) {
            current = config;
            executor.execute(listener);
        }

        @Override
        public void clearProxyOverride(Executor executor, Runnable listener) {
            current = null;
            executor.execute(listener);
        }
    };

    @Implementation
    protected static ProxyController getInstance() {
        return CONTROLLER;
    }
}
