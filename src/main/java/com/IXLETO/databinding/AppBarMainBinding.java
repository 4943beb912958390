package com.IXLETO.databinding;

import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

/** The views of app_bar_main that the app reads: the toolbar and its refresh button. */
public final class AppBarMainBinding {
    public final Toolbar toolbar;
    public final ImageButton navButton;

    public AppBarMainBinding(Toolbar toolbar, ImageButton navButton) {
        this.toolbar = toolbar;
        this.navButton = navButton;
    }
}
