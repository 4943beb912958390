package com.IXLETO;

import a7.g_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import c8.c;

import e7.e_2;
import e7.i_2;

import f7.d_2;

import l7.q_2;

import m7.j_2;
import m7.k;

import u2.c0_2;
import u2.r_2;
import u2.y_2;

import y3.a_2;

public final class Toast_refreshKt {
    @SuppressLint({"CutPasteId"})
    public static final void showCustomToast(Toast showCustomToast, String message, Activity activity) {
        j_2.e("<this>", showCustomToast);
        j_2.e("message", message);
        j_2.e("activity", activity);
        View inflate = activity.getLayoutInflater().inflate(R.layout.toast_refresh, (ViewGroup) activity.findViewById(R.id.toast_container));
        API.Companion companion = API.Companion;
        y_2 request = a_2.y(companion.getUrl());
        // Styles the toast with the server-provided colours, shows it and cancels it shortly after
        final class ToastStyleCallback extends k implements q_2 {
            final View layout;
            final String message;
            final Toast toast;

            public ToastStyleCallback(View layout, String message, Toast toast) {
                super(3);
                this.layout = layout;
                this.message = message;
                this.toast = toast;
            }

            private static final void cancelToast(Toast toast) {
                j_2.e("$this_showCustomToast", toast);
                toast.cancel();
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invoke((y_2) obj, (c0_2) obj2, (b3.a_2) obj3);
                return i_2.a;
            }

            public final void invoke(y_2 call, c0_2 response, b3.a_2<y2.a_2, ? extends r_2> result) {
                g_2.A("<anonymous parameter 0>", call, "<anonymous parameter 1>", response, "result", result);
                if (result instanceof b3.a_2.c) {
                    c data = result.a().a().f("data");
                    Object textColor = data.f("color").a("toast_text");
                    Object backgroundColor = data.f("color").a("toast_background");
                    View findViewById = layout.findViewById(R.id.button_click_parent);
                    j_2.d("layout.findViewById(R.id.button_click_parent)", findViewById);
                    ((RelativeLayout) findViewById).setBackgroundColor(Color.parseColor(String.valueOf(backgroundColor)));
                    View findViewById2 = layout.findViewById(R.id.toast_text);
                    j_2.d("layout.findViewById(R.id.toast_text)", findViewById2);
                    TextView textView = (TextView) findViewById2;
                    textView.setTextColor(Color.parseColor(String.valueOf(textColor)));
                    ((TextView) layout.findViewById(R.id.toast_text)).setText(message);
                    final Toast shownToast = toast;
                    View customView = layout;
                    shownToast.setGravity(80, 0, 100);
                    shownToast.setDuration(0);
                    shownToast.setView(customView);
                    shownToast.show();
                    final Toast toastToCancel = toast;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> cancelToast(toastToCancel), 650L);
                } else if (result instanceof b3.a_2.b_2) {
                    throw new e7.d_2();
                }
            }
        }
        p6.b_2.A(new v2.a_2(request).q(companion.getToken())
                .j(d_2.B(new e_2<>("branchId", "1368"), new e_2<>("currencyId", "1"))),
                new ToastStyleCallback(inflate, message, showCustomToast));
    }
}
