/*
 * Builds the main screen and starts its configuration request. onCreate inflates activity_main and
 * wraps the views it looks up in the hand-written bindings. It makes the toolbar the action bar
 * and wires the NavController to both the action bar and the drawer's NavigationView. It then
 * sends a GET with the bearer token and branch and currency headers, and hands the response to
 * MainActivityOnCreateClosure along with this activity.
 */
package com.IXLETO;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.IXLETO.databinding.ActivityMainBinding;
import com.IXLETO.databinding.AppBarMainBinding;
import com.google.android.material.navigation.NavigationView;

import maps.MapBuilder;
import network.RequestSender;
import pairs.KeyValuePair;
import requests.ApiRequestBuilder;
import util.ViewUtils;

/** The main screen: toolbar with the refresh button, the drawer of pages and the page shown, all set from the config. */
public final class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    public NavController navController;
    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setContentView must run first, or these lookups find nothing; the refresh button is
        // stored in the navButton field.
        binding = new ActivityMainBinding(findViewById(R.id.drawer_layout),
                new AppBarMainBinding(findViewById(R.id.toolbar), findViewById(R.id.refreshButton)),
                findViewById(R.id.nav_view));
        setSupportActionBar(binding.appBar.toolbar);
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main))
                .getNavController();
        NavigationView navView = binding.navView;
        // Built from the graph, so the graph's start destination is the top-level one; the
        // DrawerLayout is what the drawer icon opens.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).setOpenableLayout(binding.root).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);

        // Sent last, so binding and navController are already set when the handler receives the
        // activity.
        RequestSender.send(new ApiRequestBuilder(ViewUtils.createCallContext(API.Companion.getUrl()))
                        .withToken(API.Companion.getToken())
                        .withParams(MapBuilder.of(new KeyValuePair<>("branchId", API.branchId),
                                new KeyValuePair<>("currencyId", API.currencyId))),
                new MainActivityOnCreateClosure(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The default up handling runs only when NavigationUI neither opens the drawer nor pops a
        // destination.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    /** The app's versionCode, as text. */
    public String getCurrentVersionCode() {
        try {
            // Reads the int versionCode of the app's own package; a NameNotFoundException is
            // rethrown unchecked.
            return String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
