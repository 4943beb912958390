/*
 * Shows a full-screen splash while it fetches appearance settings from the API, then opens
 * MainActivity. onCreate builds a call context from the API base URL and adds the companion's
 * token and two fixed parameters. RequestSender.send takes this request and the local callback,
 * which receives the request, response and result. On success the callback colours the navigation
 * and status bars, loads the splash image with Glide, and posts a delayed switch to MainActivity
 * on the main looper.
 */
package com.IXLETO;

import util.BundleJsonUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;

import androidx.appcompat.app.AppCompatActivity;

import http.CallContext;
import kotlin.NotImplementedError;
import maps.MapBuilder;
import network.RequestSender;
import org.json.JSONException;
import org.json.JSONObject;
import pairs.KeyValuePair;
import requests.ApiRequestBuilder;
import util.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import runtime.BindingErrors;
import kotlin.jvm.internal.Lambda;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;

/**
 * The lint suppression silences the warning about declaring a custom splash activity.
 */
@SuppressLint({"CustomSplashScreen"})
public final class SplashScreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The flag and its mask are the same value, so only the fullscreen bit changes and the
        // status bar is hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        API.Companion companion = API.Companion;
        // The API companion supplies the base URL here and the token added to the request below.
        CallContext request = ViewUtils.createCallContext(companion.getUrl());
        // Applies the server-provided colours and splash image, then opens MainActivity after a delay
        final class SplashConfigCallback extends Lambda implements Function3 {
            public SplashConfigCallback() {
                // The arity passed to Lambda is 3, matching the request, response and result that
                // Function3 receives.
                super(3);
            }

            /**
             * Runs once the delay ends; finish() takes the splash off the back stack, so Back from
             * MainActivity does not return here.
             */
            private static final void openMainActivity(SplashScreen splashScreen) {
                BindingErrors.checkNotNullParameter("this$0", splashScreen);
                splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
                splashScreen.finish();
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                // The untyped entry point casts its arguments and forwards them. Function3.invoke
                // cannot declare a checked exception, so a JSONException from a missing or wrongly
                // typed key is rethrown as IllegalStateException.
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
                    // Expects a body shaped like data.image.splashscreen and
                    // data.color.{bottom_navigation_bar, status_bar}. getJSONObject throws if a
                    // level is missing or is not an object, and get throws if a key is absent.
                    JSONObject data = result.get().obj().getJSONObject("data");
                    Object splashImage = data.getJSONObject("image").get("splashscreen");
                    Object navigationBarColor = data.getJSONObject("color").get("bottom_navigation_bar");
                    Object statusBarColor = data.getJSONObject("color").get("status_bar");
                    // String.valueOf turns any JSON value into text. Color.parseColor accepts
                    // #RRGGBB, #AARRGGBB or a few colour names, and throws
                    // IllegalArgumentException for anything else.
                    SplashScreen.this.getWindow().setNavigationBarColor(Color.parseColor(String.valueOf(navigationBarColor)));
                    SplashScreen.this.getWindow().setStatusBarColor(Color.parseColor(String.valueOf(statusBarColor)));
                    View findViewById2 = SplashScreen.this.findViewById(R.id.SplashScreenImage);
                    BindingErrors.checkNotNullExpressionValue("findViewById(R.id.SplashScreenImage)", findViewById2);
                    ImageView imageView = (ImageView) findViewById2;
                    SplashScreen splashScreen = SplashScreen.this;
                    // The raw JSON value is passed as Glide's model, so a URL string is loaded
                    // into the view asynchronously.
                    Glide.with(splashScreen).load(splashImage).into(imageView);
                    final SplashScreen splashScreen2 = SplashScreen.this;
                    // MainActivity opens 2500 ms after a successful response. On Failure nothing
                    // is scheduled and the splash stays on screen.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> openMainActivity(splashScreen2), 2500L);
                } else if (!(result instanceof Result.Failure)) {
                    // Result has only Success and Failure cases, so this branch is not expected to
                    // run.
                    throw new NotImplementedError();
                }
            }
        }
        RequestSender.send(new ApiRequestBuilder(request).withToken(companion.getToken())
                .withParams(MapBuilder.of(new KeyValuePair<>("branchId", "1368"), new KeyValuePair<>("currencyId", "1"))), new SplashConfigCallback());
    }
}
