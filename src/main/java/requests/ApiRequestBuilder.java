/*
 * Decorates the Fuel request taken from a CallContext. Each with-method replaces request with the
 * decorated one and returns this, so calls chain, and RequestSender reads the final request field.
 * The other method names are aliases.
 */
package requests;

import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.extensions.AuthenticatedRequest;

import java.util.Map;

import http.CallContext;

/** Adds the bearer token and the request parameters (sent as headers) to a page's request. */
public final class ApiRequestBuilder {
    public Request request;

    public ApiRequestBuilder(CallContext call) {
        this.request = call.request;
    }

    public ApiRequestBuilder withToken(String token) {
        // Fuel's AuthenticatedRequest adds an "Authorization: Bearer <token>" header.
        request = new AuthenticatedRequest(request).bearer(token);
        return this;
    }

    public ApiRequestBuilder setToken(String token) {
        return withToken(token);
    }

    public ApiRequestBuilder withParams(Map<String, ?> params) {
        // Each map entry becomes a header, not a query parameter.
        request = request.header(params);
        return this;
    }

    public ApiRequestBuilder withParameters(Map<String, ?> params) {
        return withParams(params);
    }

    public ApiRequestBuilder setParams(Map<String, ?> params) {
        return withParams(params);
    }
}
