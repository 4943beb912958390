package network;

import com.github.kittinunf.fuel.json.FuelJsonKt;

import kotlin.jvm.functions.Function3;

import requests.ApiRequestBuilder;

/** Sends a request and hands its JSON response to the handler (on the main thread, as fuel-android does). */
public final class RequestSender {
    private RequestSender() {
    }

    @SuppressWarnings("unchecked")
    public static void send(ApiRequestBuilder builder, Function3 handler) {
        FuelJsonKt.responseJson(builder.request, handler);
    }
}
