/*
 * Drives the app's start-up through Robolectric against the data Host serves from stubs/data, or
 * from an edited copy of it, and checks what the screens show. Each test starts Host, then builds
 * or launches an activity. It waits with Host.idleUntil for a state that only the config sets,
 * such as the status bar colour, because the config arrives while the main looper idles. Host.pass
 * moves the clock to pin timed hand-overs and toast durations. The @After hook stops Host after
 * every test.
 */
package com.IXLETO

import android.content.Intent
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.allViews
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption

/** The start-up jobs, through the app's own classes started as Android starts them, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @After
    fun stop() = Host.stop()

    /**
     * Starts Host on the given data and sets MainActivity up through create, start and resume. It
     * returns only once the status bar has the config colour, the sign that the config request was
     * answered, so callers can read config-driven state at once.
     */
    private fun main(data: Path = Path.of("stubs/data")): MainActivity {
        Host.start(data)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(Host.idleUntil { main.window.statusBarColor == Color.parseColor("#1A237E") }) // the config answered
        return main
    }

    /** A copy of stubs/data with one file's text edited. */
    private fun data(file: String, edit: (String) -> String): Path {
        // Files.walk yields the root first, so each directory exists before its files are copied
        // into it; REPLACE_EXISTING lets the root's copy land on the temp directory that already
        // exists.
        val (from, dir) = Path.of("stubs/data") to Files.createTempDirectory("data")
        Files.walk(from).forEach { Files.copy(it, dir.resolve(from.relativize(it).toString()), StandardCopyOption.REPLACE_EXISTING) }
        // Only the named file is rewritten: the edit gets its whole text, and its result replaces
        // it, for example every "1" turned into "2".
        Files.writeString(dir.resolve(file), edit(Files.readString(dir.resolve(file))))
        return dir
    }

    @Test
    fun splashColoursTheBarsShowsItsImageThenOpensTheMainScreen() {
        Host.start(Path.of("stubs/data"))
        val splash = Host.launch()
        val image = splash.findViewById<ImageView>(R.id.SplashScreenImage)
        assertTrue(Host.idleUntil { image.drawable != null })
        assertEquals(Color.parseColor("#1A237E"), splash.window.statusBarColor)
        assertEquals(Color.parseColor("#0D47A1"), splash.window.navigationBarColor)
        // Passing 2400 ms with nothing started, then 100 ms more with an activity to follow, pins
        // the splash's hand-over between 2400 and 2500 ms.
        Host.pass(2400)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        Host.pass(100)
        val main = Host.follow(splash) as MainActivity
        assertTrue(splash.isFinishing)
        assertTrue(Host.idleUntil { main.window.statusBarColor == Color.parseColor("#1A237E") })
        assertEquals(Color.parseColor("#0D47A1"), main.window.navigationBarColor)
        assertEquals(Color.parseColor("#283593"), (main.binding.appBar.toolbar.background as ColorDrawable).color)
    }

    @Test
    fun drawerShowsTheEntriesAndTitlesOfTheShownSubMenus() {
        // The regex turns the show flag that follows "Casino" from true to false; the test then
        // expects sub_menu1 and its entries hidden while the other sub-menus stay shown.
        val main = main(data("branch-1368.json") { it.replace(Regex("(\"Casino\",\\s*\"show\": )true"), "$1false") })
        val menu = main.binding.navView.menu
        assertEquals("Slot", menu.findItem(R.id.slot).title.toString())
        assertTrue(menu.findItem(R.id.slot).isVisible)
        assertEquals("Sports", menu.findItem(R.id.sub_menu0).title.toString())
        assertEquals("Promotions", menu.findItem(R.id.sub_menu2).title.toString())
        assertFalse(menu.findItem(R.id.sub_menu1).isVisible)
        val ids = listOf(R.id.menu01, R.id.menu010, R.id.menu11, R.id.menu110, R.id.menu21, R.id.menu210)
        // takeIf maps a hidden item to null, so one list checks visibility and title together;
        // menu11 and menu110 are null because their sub-menu is hidden.
        assertEquals(listOf("Sports 1", "Sports 10", null, null, "Promotions 1", "Promotions 10"),
            ids.map { id -> menu.findItem(id).takeIf { it.isVisible }?.title?.toString() })
    }

    @Test
    fun drawerHighlightsOnlyTheCheckedEntryInTheCheckedColour() {
        val background = main().binding.navView.itemBackground!!
        // apply sets the state on the same background drawable each call, so every call replaces
        // the previous state before current picks the drawable for it.
        fun filter(vararg state: Int) = background.apply { this.state = state }.current?.colorFilter as BlendModeColorFilter?
        assertEquals(Color.parseColor("#FFCDD2"), filter(android.R.attr.state_checked)!!.color)
        assertNull(filter()) // an unchecked entry draws nothing over the drawer's background
    }

    @Test
    fun drawerListsTheSlotEntryBelowTheHeaderThatHoldsTheLogo() {
        val nav = main().binding.navView
        // The y coordinate in the window, so views under different parents in the drawer can be
        // compared.
        fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
        fun shown(match: (View) -> Boolean): View {
            assertTrue(Host.idleUntil { nav.allViews.any(match) })
            return nav.allViews.first(match)
        }
        // The header is the parent of the logo image once it has a drawable, and the slot row is
        // the parent of the "Slot" text; the row's top must be at or below the header's bottom
        // edge.
        val header = shown { it.id == R.id.imageView && (it as ImageView).drawable != null }.parent as View
        val slot = shown { it is CheckedTextView && it.text.toString() == "Slot" }.parent as View
        assertTrue(header.height > 0)
        assertTrue(slot.top() >= header.top() + header.height)
    }

    @Test
    fun withTheApiDownTheSplashAndTheMainScreenStayWithoutTheirConfig() {
        Host.start(Path.of("stubs/data"))
        // Only the server stops, so every request the two activities make fails.
        Host.stopServer()
        val splash = Host.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 2000 // the failed requests are answered meanwhile
        Host.idleUntil { System.currentTimeMillis() > end }
        // 3000 ms goes past the 2500 ms by which the splash hands over when its config arrives;
        // without the config it must neither finish nor start an activity.
        Host.pass(3000)
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(main.binding.navView.menu.findItem(R.id.slot).isVisible)
        assertNull(shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun updateDialogWhenTheRemoteVersionIsHigherSendsTheStoreLink() {
        // Raising "1" to "2" in remoteconfig.json makes the remote version higher than the app's.
        val main = main(data("remoteconfig.json") { it.replace("\"1\"", "\"2\"") })
        assertTrue(Host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        // Not cancelable, so the back key or a tap outside cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("New Update Available", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(Color.parseColor("#424242"), dialog.findViewById<TextView>(R.id.desc).currentTextColor)
        val button = dialog.findViewById<TextView>(R.id.button)
        assertEquals("UPDATE", button.text.toString())
        button.performClick()
        // nextStartedActivity takes the intent off the queue; it must be a view intent on the
        // store link.
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.IXLETO", sent.dataString)
    }

    @Test
    fun noUpdateDialogWhenTheRemoteVersionIsTheAppsVersion() {
        main()
        // the stand-in fetches one at a time: once a later fetch is done, the app's is done and its listener posted
        val later = FirebaseRemoteConfig.getInstance().fetchAndActivate()
        assertTrue(Host.idleUntil { later.isComplete })
        // A condition already met still idles the looper once, so the listener posted by the app's
        // fetch runs before the check.
        Host.idleUntil { true }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun refreshToastShowsTheTextInTheConfigColoursAtTheBottomFor650Ms() {
        val main = main()
        val toast = Toast(main)
        // showCustomToast is a Kotlin extension compiled into Toast_refreshKt, so Java-style it
        // takes the toast as its first argument.
        Toast_refreshKt.showCustomToast(toast, "Refresh", main)
        // The toast is shown only after its own config request is answered, hence the wait.
        assertTrue(Host.idleUntil { ShadowToast.getLatestToast() == toast })
        val text = toast.view!!.findViewById<TextView>(R.id.toast_text)
        assertEquals("Refresh", text.text.toString())
        assertEquals(Color.parseColor("#FFFFFF"), text.currentTextColor)
        assertEquals(Color.parseColor("#263238"), (toast.view!!.findViewById<View>(R.id.button_click_parent).background as ColorDrawable).color)
        assertEquals(Gravity.BOTTOM, toast.gravity)
        // Not cancelled at 649 ms but cancelled 1 ms later pins the toast's duration at exactly
        // 650 ms.
        Host.pass(649)
        assertFalse(shadowOf(toast).isCancelled)
        Host.pass(1)
        assertTrue(shadowOf(toast).isCancelled)
    }
}
