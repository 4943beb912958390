/*
 * Shows a toast styled with colours fetched from the API. showCustomToast inflates the toast
 * layout and sends a request carrying the API token and two fixed parameters. It then hands the
 * layout, message and toast to the local callback. On success the callback colours the background
 * and text, sets the message, shows the toast at the bottom and posts a cancel on the main looper.
 * Each call sends its own request, so the toast appears only after that response arrives.
 */
package com.IXLETO;

import util.BundleJsonUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import pairs.KeyValuePair;
import kotlin.Unit;

import maps.MapBuilder;

import kotlin.jvm.functions.Function3;

import runtime.BindingErrors;
import kotlin.jvm.internal.Lambda;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;

import util.ViewUtils;

import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;
import http.CallContext;
import kotlin.NotImplementedError;
import network.RequestSender;
import requests.ApiRequestBuilder;

public final class Toast_refreshKt {
    @SuppressLint({"CutPasteId"})
    public static final void showCustomToast(Toast showCustomToast, String message, Activity activity) {
        BindingErrors.checkNotNullParameter("<this>", showCustomToast);
        BindingErrors.checkNotNullParameter("message", message);
        BindingErrors.checkNotNullParameter("activity", activity);
        // When toast_container exists, inflate attaches the new views to it and returns the
        // container, so later lookups search inside it. When the container is absent, the inflated
        // root itself is returned.
        View inflate = activity.getLayoutInflater().inflate(R.layout.toast_refresh, (ViewGroup) activity.findViewById(R.id.toast_container));
        API.Companion companion = API.Companion;
        CallContext request = ViewUtils.createCallContext(companion.getUrl());
        // Styles the toast with the server-provided colours, shows it and cancels it shortly after
        final class ToastStyleCallback extends Lambda implements Function3 {
            final View layout;
            final String message;
            final Toast toast;

            /**
             * Holds the inflated layout, text and toast until the response arrives, because the
             * callback runs later.
             */
            public ToastStyleCallback(View layout, String message, Toast toast) {
                super(3);
                this.layout = layout;
                this.message = message;
                this.toast = toast;
            }

            /**
             * Runs after the delay below.
             */
            private static final void cancelToast(Toast toast) {
                BindingErrors.checkNotNullParameter("$this_showCustomToast", toast);
                toast.cancel();
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                // Casts the arguments and forwards them. A JSONException is rethrown unchecked
                // because Function3.invoke cannot declare it.
                try {
                    invoke((Request) obj, (Response) obj2, (Result<FuelJson, ? extends FuelError>) obj3);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return Unit.INSTANCE;
            }

            public final void invoke(Request call, Response response, Result<FuelJson, ? extends FuelError> result) throws JSONException {
                BundleJsonUtils.checkThreeNotNull("<anonymous parameter 0>", call, "<anonymous parameter 1>", response, "result", result);
                if (result instanceof Result.Success) {
                    // Reads data.color.toast_text and data.color.toast_background. A missing
                    // object or key throws JSONException.
                    JSONObject data = result.get().obj().getJSONObject("data");
                    Object textColor = data.getJSONObject("color").get("toast_text");
                    Object backgroundColor = data.getJSONObject("color").get("toast_background");
                    View findViewById = layout.findViewById(R.id.button_click_parent);
                    BindingErrors.checkNotNullExpressionValue("layout.findViewById(R.id.button_click_parent)", findViewById);
                    ((RelativeLayout) findViewById).setBackgroundColor(Color.parseColor(String.valueOf(backgroundColor)));
                    View findViewById2 = layout.findViewById(R.id.toast_text);
                    BindingErrors.checkNotNullExpressionValue("layout.findViewById(R.id.toast_text)", findViewById2);
                    TextView textView = (TextView) findViewById2;
                    textView.setTextColor(Color.parseColor(String.valueOf(textColor)));
                    ((TextView) layout.findViewById(R.id.toast_text)).setText(message);
                    final Toast shownToast = toast;
                    View customView = layout;
                    // Anchors the toast at the bottom with no horizontal shift and a vertical
                    // offset of 100 pixels.
                    shownToast.setGravity(Gravity.BOTTOM, 0, 100);
                    shownToast.setDuration(Toast.LENGTH_SHORT);
                    // The custom view replaces the default toast content, so the styled layout is
                    // what appears.
                    shownToast.setView(customView);
                    shownToast.show();
                    final Toast toastToCancel = toast;
                    // The cancel fires 650 ms after show(), well before LENGTH_SHORT would end.
                    // This delay therefore sets how long the toast stays visible.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> cancelToast(toastToCancel), 650L);
                } else if (!(result instanceof Result.Failure)) {
                    // Result has only Success and Failure cases, so this branch is not expected to
                    // run. On Failure the toast is never shown.
                    throw new NotImplementedError();
                }
            }
        }
        RequestSender.send(new ApiRequestBuilder(request).withToken(companion.getToken())
                .withParams(MapBuilder.of(new KeyValuePair<>("branchId", "1368"), new KeyValuePair<>("currencyId", "1"))),
                new ToastStyleCallback(inflate, message, showCustomToast));
    }
}
