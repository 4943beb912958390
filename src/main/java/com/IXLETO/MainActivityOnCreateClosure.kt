/*
 * Applies a JSON "data" object from a Fuel response to MainActivity: it reveals and titles
 * navigation drawer items, recolours the system bars, toolbar and drawer, and loads the logo. It
 * then fetches Firebase Remote Config and shows a non-cancelable update dialog when the remote
 * version number is higher than the installed one. The class is itself the three-argument
 * callback, so only invoke runs, and only a Result.Success changes the UI. Drawer items are found
 * by resource names built from JSON indices, so the "menu" array must line up with ids such as
 * "sub_menu0" and "menu01" in the drawer menu.
 */
package com.IXLETO

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.bumptech.glide.Glide
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.security.SecureRandom

/**
 * Implements the (Request, Response, Result) -> Unit function type, so an instance can be passed
 * wherever such a lambda is expected; the activity gives access to its binding, window, resources
 * and version code.
 */
class MainActivityOnCreateClosure(private val activity: MainActivity) :
    (Request, Response, Result<FuelJson, FuelError>) -> Unit {

    override fun invoke(
        request: Request,
        response: Response,
        result: Result<FuelJson, FuelError>
    ) {
        when (result) {
            is Result.Success -> {
                // obj() gives the body as a JSONObject; getJSONObject and getJSONArray throw
                // JSONException when a key is absent, and nothing here catches it.
                val data = result.get().obj().getJSONObject("data")
                val menuArr = data.getJSONArray("menu")
                // The indexing operator maps to JSONObject.get, which returns an untyped value
                // (later turned into text with toString()) and throws when the key is missing, so
                // every key read here must be present.
                val logoNavigation = data.getJSONObject("image")["logo_navigation"]
                val bottomNavigationColor = data.getJSONObject("color")["bottom_navigation_bar"]
                val menuIconColor = data.getJSONObject("color")["menu_icon"]
                val toolbarColor = data.getJSONObject("color")["toolbar"]
                val logoBackground = data.getJSONObject("color")["logo_background"]
                val drawerBackground = data.getJSONObject("color")["navigation_drawer_background"]
                val refreshButtonColor = data.getJSONObject("color")["refresh_button"]
                val textChecked = data.getJSONObject("color")["text_checked"]
                val textUnchecked = data.getJSONObject("color")["text_unchecked"]
                val subMenuColor = data.getJSONObject("color")["sub_menu"]
                val checkedColor = data.getJSONObject("color")["checked"]
                val statusBarColor = data.getJSONObject("color")["status_bar"]
                // The update fields are read now, while the response is at hand, so the Remote
                // Config listener below can capture them and use them after the fetch completes.
                val dialogTitle = data.getJSONObject("update")["title"]
                val dialogTitleColor = data.getJSONObject("update")["title_color"]
                val dialogLogo = data.getJSONObject("update")["logo"]
                val dialogDesc = data.getJSONObject("update")["desc"]
                val dialogDescColor = data.getJSONObject("update")["desc_color"]
                val dialogButtonText = data.getJSONObject("update")["button_text"]
                val dialogButtonTextColor = data.getJSONObject("update")["button_text_color"]
                val dialogButtonColor = data.getJSONObject("update")["button_color"]
                val dialogBackgroundColor = data.getJSONObject("update")["background_color"]
                val linkStore = data["android_apps"]
                // Group 0's first entry carries an array of URLs rather than a single link.
                val linkRandom = menuArr.getJSONObject(0).getJSONArray("menu").getJSONObject(0).getJSONArray("url")
                // nextInt(n) returns an index in [0, n), so with 3 URLs it picks 0, 1 or 2 with
                // equal chance; an empty array makes nextInt(0) throw IllegalArgumentException.
                val data2 = linkRandom.getString(SecureRandom().nextInt(linkRandom.length()))
                val show0 = menuArr.getJSONObject(0)["show"]
                val name0 = menuArr.getJSONObject(0).getJSONArray("menu").getJSONObject(0)["name"]
                // The comparison is with the Boolean true, so a JSON string "true" does not count
                // as shown.
                if (show0 == true) {
                    activity.binding.navView.menu.findItem(R.id.slot).isVisible = true
                    activity.binding.navView.menu.findItem(R.id.slot).setTitle(name0.toString())
                }
                // Index 0 is the slot group handled above; groups from index 1 map to the numbered
                // sub_menu and menu ids.
                for (i in 1 until menuArr.length()) {
                    // j runs from 1 to the group's entry count, and only j equal to that count
                    // passes the check below, so the body runs once for each shown group and never
                    // for a group with an empty "menu" array.
                    for (j in 1..menuArr.getJSONObject(i).getJSONArray("menu").length()) {
                        if (menuArr.getJSONObject(i)["show"] == true) {
                            if (menuArr.getJSONObject(i).getJSONArray("menu").length() == j) {
                                // sub_menu
                                for (a in 1 until menuArr.length()) {
                                    // Each pass re-applies the titles of every shown group, so the
                                    // result does not depend on which outer group triggered it.
                                    if (menuArr.getJSONObject(a)["show"] != true) continue
                                    // Group index a maps to id suffix a - 1, e.g. a = 1 gives
                                    // "sub_menu0".
                                    val count = (a - 1)
                                    val subMenuLabel = "sub_menu$count"
                                    // getIdentifier returns 0 when no id has this name; the
                                    // findItem result is used without a null check, so the menu
                                    // resource must define every such id.
                                    val resId = activity.resources.getIdentifier(subMenuLabel, "id", activity.packageName)
                                    val setTitle = menuArr.getJSONObject(a)["sub_menu"].toString()
                                    // The header colour is applied through an HTML font tag, which
                                    // Html.fromHtml turns into coloured text for the title.
                                    val subMenuResult = "<font color='$subMenuColor'>$setTitle</font>"
                                    activity.binding.navView.menu.findItem(Integer.valueOf(resId))
                                        .isVisible = true
                                    activity.binding.navView.menu.findItem(Integer.valueOf(resId))
                                        .setTitle(
                                            Html.fromHtml(subMenuResult, Html.FROM_HTML_MODE_LEGACY)
                                        )
                                }
                                // menu
                                for (b in 0 until menuArr.getJSONObject(i).getJSONArray("menu")
                                    .length()) {
                                    val menuCount = (i - 1)
                                    val menuName =
                                        menuArr.getJSONObject(i).getJSONArray("menu").getJSONObject(b)["name"]
                                    // The label joins the group number with a 1-based entry
                                    // number, e.g. i = 2 and b = 0 give "menu11".
                                    val menuLabel = "menu$menuCount${b + 1}"
                                    val resId = activity.resources.getIdentifier(menuLabel, "id", activity.packageName)
                                    activity.binding.navView.menu.findItem(Integer.valueOf(resId))
                                        .isVisible = true
                                    activity.binding.navView.menu.findItem(Integer.valueOf(resId))
                                        .setTitle(menuName.toString())
                                }
                            }
                        }
                    }
                }
                // Color Customization
                activity.window.setNavigationBarColor(Color.parseColor(bottomNavigationColor.toString()))
                activity.window.setStatusBarColor(Color.parseColor(statusBarColor.toString()))
                // The toolbar must already have a navigation icon, otherwise !! throws.
                val drawable = activity.binding.appBar.toolbar.navigationIcon!!
                // SRC mode replaces the icon's pixels with the given colour.
                drawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(
                            menuIconColor.toString()
                        ), BlendModeCompat.SRC
                    )
                activity.binding.appBar.toolbar.setBackgroundColor(Color.parseColor(toolbarColor.toString()))
                activity.binding.appBar.navButton.setBackgroundColor(Color.parseColor(toolbarColor.toString()))
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val navView = activity.findViewById<View>(R.id.nav_view)
                // With a non-null root, inflate attaches the header layout to the navigation view,
                // so a header is added each time this runs.
                val header = inflater.inflate(R.layout.nav_header_main, navView as ViewGroup)
                header.findViewById<LinearLayout>(R.id.imageViewLinear)
                    .setBackgroundColor(Color.parseColor(logoBackground.toString()))
                activity.binding.navView.findViewById<View>(R.id.nav_view)
                    .setBackgroundColor(Color.parseColor(drawerBackground.toString()))
                // MULTIPLY blends the colour with the button image instead of replacing it.
                activity.binding.appBar.navButton.setColorFilter(
                    Color.parseColor(
                        refreshButtonColor.toString()
                    ), PorterDuff.Mode.MULTIPLY
                )
                val color = intArrayOf(
                    Color.parseColor(textUnchecked.toString()),
                    Color.parseColor(textChecked.toString())
                )
                // A ColorStateList uses the first matching state, so the negated checked state
                // comes first to colour unchecked items and the checked state second; the colors
                // array pairs with it by position.
                val state = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                )
                val itemList = ColorStateList(state, color)
                activity.binding.navView.itemTextColor = itemList
                activity.binding.navView.itemIconTintList = itemList
                // The drawer must have an item background drawable, otherwise !! throws.
                val highlightDrawable = activity.binding.navView.itemBackground!!
                highlightDrawable
                    .colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(checkedColor.toString()),
                        BlendModeCompat.SRC
                    )
                activity.findViewById<ImageView>(R.id.imageView).apply {
                    Glide.with(activity).load(logoNavigation)
                        .into(this)
                }
                // Firebase Remote Config / Check App Update
                val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                // A 5-second minimum fetch interval lets each launch fetch again instead of
                // reusing cached values.
                val configSettings =
                    FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(5).build()
                remoteConfig.setConfigSettingsAsync(configSettings)
                // The activity-scoped listener is removed when the activity stops, so the dialog
                // is not built for a stopped activity.
                remoteConfig.fetchAndActivate().addOnCompleteListener(activity,
                    OnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // The app name string serves as the Remote Config key that holds the
                            // latest version number.
                            val value = activity.getString(R.string.app_name)
                            val compare = remoteConfig.getString(value)
                            // Both sides are parsed as integers, e.g. remote "12" against
                            // installed "11" shows the dialog while equal values do nothing; a
                            // missing key yields an empty string, and parseInt throws
                            // NumberFormatException on that or on any non-numeric text.
                            if (Integer.parseInt(compare) > Integer.parseInt(
                                    activity.getCurrentVersionCode()
                                )
                            ) {
                                val dialog = Dialog(activity)
                                dialog.setContentView(R.layout.dialog_alert)
                                // A transparent window background leaves only the layout's own
                                // background visible around the content.
                                dialog.window!!.setBackgroundDrawable(
                                    ColorDrawable(Color.TRANSPARENT)
                                )

                                val title: TextView = dialog.findViewById(R.id.title)
                                title.setTextColor(Color.parseColor(dialogTitleColor.toString()))

                                val logo: ImageView = dialog.findViewById(R.id.dialog_logo)
                                activity.let {
                                    Glide.with(activity).load(dialogLogo).into(logo)
                                }
                                val desc: TextView = dialog.findViewById(R.id.desc)
                                desc.setTextColor(Color.parseColor(dialogDescColor.toString()))

                                val buttonText: Button = dialog.findViewById(R.id.button)
                                buttonText.setTextColor(
                                    Color.parseColor(
                                        dialogButtonTextColor.toString()
                                    )
                                )

                                // The button's background drawable is tinted in place with SRC, so
                                // its shape keeps the colour the response supplies.
                                val background: Drawable = buttonText.background
                                background.colorFilter =
                                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                        Color.parseColor(
                                            dialogButtonColor.toString()
                                        ), BlendModeCompat.SRC
                                    )

                                title.text = dialogTitle.toString()
                                desc.text = dialogDesc.toString()
                                buttonText.text = dialogButtonText.toString()

                                val backgroundColor: ConstraintLayout =
                                    dialog.findViewById(R.id.background_color)
                                backgroundColor.setBackgroundColor(
                                    Color.parseColor(
                                        dialogBackgroundColor.toString()
                                    )
                                )

                                // The button opens the "android_apps" link through ACTION_VIEW and
                                // leaves the dialog open.
                                buttonText.setOnClickListener {
                                    activity.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(linkStore.toString())
                                        )
                                    )
                                }

                                dialog.show()
                                // Once the dialog is non-cancelable, back presses and outside taps
                                // do not dismiss it, leaving the store button as its only action.
                                dialog.setCancelable(false)
                            }
                        }
                    })
            }
            is Result.Failure -> {
                // the drawer keeps its entries hidden
            }
        }
    }
}
