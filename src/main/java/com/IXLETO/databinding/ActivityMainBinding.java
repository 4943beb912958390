/*
 * Holds the three activity_main views that MainActivity looks up: the DrawerLayout, which also
 * serves as the drawer the navigation opens, the app bar's binding and the NavigationView.
 */
package com.IXLETO.databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/** The views of activity_main that the app reads. */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final AppBarMainBinding appBar;
    public final NavigationView navView;

    public ActivityMainBinding(DrawerLayout root, AppBarMainBinding appBar, NavigationView navView) {
        this.root = root;
        this.appBar = appBar;
        this.navView = navView;
    }
}
