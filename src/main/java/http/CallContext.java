package http;

import com.github.kittinunf.fuel.core.Request;

/** The Fuel request a page builds for a URL, before its token and parameters are added. */
public final class CallContext {
    public final Request request;

    public CallContext(Request request) {
        this.request = request;
    }
}
