package com.IXLETO;

import a7.g_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.n_2;
import com.bumptech.glide.o_2;

import e7.i_2;

import l7.q_2;

import m7.j_2;
import m7.k;

import u2.c0_2;
import u2.r_2;
import u2.y_2;

@SuppressLint({"CustomSplashScreen"})
public final class SplashScreen extends d.c {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getWindow().setFlags(1024, 1024);
        API.Companion companion = API.Companion;
        y_2 request = y3.a_2.y(companion.getUrl());
        // Applies the server-provided colours and splash image, then opens MainActivity after a delay
        final class SplashConfigCallback extends k implements q_2 {
            public SplashConfigCallback() {
                super(3);
            }

            private static final void openMainActivity(SplashScreen splashScreen) {
                j_2.e("this$0", splashScreen);
                splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
                splashScreen.finish();
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invoke((y_2) obj, (c0_2) obj2, (b3.a_2) obj3);
                return i_2.a;
            }

            public final void invoke(y_2 call, c0_2 response, b3.a_2<y2.a_2, ? extends r_2> result) {
                g_2.A("<anonymous parameter 0>", call, "<anonymous parameter 1>", response, "result", result);
                if (result instanceof b3.a_2.c) {
                    c8.c data = result.a().a().f("data");
                    Object splashImage = data.f("image").a("splashscreen");
                    Object navigationBarColor = data.f("color").a("bottom_navigation_bar");
                    Object statusBarColor = data.f("color").a("status_bar");
                    SplashScreen.this.getWindow().setNavigationBarColor(Color.parseColor(String.valueOf(navigationBarColor)));
                    SplashScreen.this.getWindow().setStatusBarColor(Color.parseColor(String.valueOf(statusBarColor)));
                    View findViewById2 = SplashScreen.this.findViewById(R.id.SplashScreenImage);
                    j_2.d("findViewById(R.id.SplashScreenImage)", findViewById2);
                    ImageView imageView = (ImageView) findViewById2;
                    SplashScreen splashScreen = SplashScreen.this;
                    o_2 requestManager = com.bumptech.glide.b_2.c(splashScreen).c(splashScreen);
                    Context context = requestManager.j;
                    com.bumptech.glide.b_2 glide = requestManager.i;
                    new n_2<>(glide, requestManager, Drawable.class, context).z(splashImage).x(imageView);
                    final SplashScreen splashScreen2 = SplashScreen.this;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> openMainActivity(splashScreen2), 2500L);
                } else if (result instanceof b3.a_2.b_2) {
                    throw new e7.d_2();
                }
            }
        }
        p6.b_2.A(new v2.a_2(request).q(companion.getToken())
                .j(f7.d_2.B(new e7.e_2<>("branchId", "1368"), new e7.e_2<>("currencyId", "1"))), new SplashConfigCallback());
    }
}
