package com.IXLETO

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.webkit.ProxyConfig
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Path

/**
 * The start command's runner (`./start STEP...`; surefire runs it only when asked, -Dtest=Start). It does the host's
 * part only: starts the stand-ins from stubs/ (data dir: system property "data") and FirebaseApp, starts the launcher
 * activity and follows the activities it starts, idles the main looper while requests are answered. Then it takes the
 * user's steps (system property "steps") in order and prints the screen after start-up and after each step, also to
 * target/start-screen.txt. Steps: a drawer id (slot, menu01 .. menu210) taps that entry; refresh taps the refresh
 * button; back presses the back key in the page shown; update taps the update dialog's button; wait lets 3 s pass.
 * The clock stands still during a step (a quick user); start-up lets time pass until the launcher hands over.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    /**
     * The shown activity; it is replaced whenever it starts an activity that Host.follow turns
     * into a running one.
     */
    private lateinit var activity: Activity
    /**
     * Intents the app started that did not become a shown activity, such as links handed to
     * another app; listed and cleared at each screen.
     */
    private val sent = mutableListOf<Intent>()
    /**
     * The number of toasts shown by the last screen, so that a screen lists a toast only when a
     * new one was shown since.
     */
    private var toasts = 0
    private val screen = File("target/start-screen.txt")

    @After
    fun stop() = Host.stop()

    @Test
    fun start() {
        // Emptied at each run so the file holds this run's screens alone.
        screen.writeText("")
        Host.start(Path.of(System.getProperty("data", "stubs/data")))
        val launcher = Host.launch()
        activity = launcher
        val looper = shadowOf(Looper.getMainLooper())
        // At most 100 tasks, so a launcher that keeps posting cannot hold start-up forever.
        for (i in 0 until 100) { // the launcher hands over after its delay: let time pass, task by task
            settle()
            // Stops once the launcher has handed over, or when nothing is scheduled (a zero next
            // task time).
            if (activity !== launcher || looper.nextScheduledTaskTime.isZero) break
            looper.runToNextTask()
        }
        settle(1000) // the main screen's requests
        printScreen("start")
        // Steps are split on single spaces; blank pieces are dropped, so doubled spaces or no
        // property at all give no stray steps.
        for (step in System.getProperty("steps", "").split(" ").filter { it.isNotBlank() }) {
            try {
                printScreen(step, act(step))
            } catch (e: Throwable) {
                show("== $step ==\nthe app crashed: $e\n")
                throw e
            }
        }
    }

    /** Does the user's step; returns why it could not be done, or null. */
    private fun act(step: String): String? {
        // 0 when the step names no id; the drawer branch checks it.
        val id = activity.resources.getIdentifier(step, "id", activity.packageName)
        val nav = activity.findViewById<NavigationView?>(R.id.nav_view)
        when {
            activity.isFinishing -> return "the app is closed"
            // The order of these branches is the rule: a closed app or a showing dialog refuses
            // every step but update and wait before any step is matched.
            ShadowDialog.getLatestDialog()?.isShowing == true && step != "update" && step != "wait" -> return "the dialog is in front"
            // performClick returns a Boolean, so the refusal comes only when there is no refresh
            // button.
            step == "refresh" -> activity.findViewById<View?>(R.id.refreshButton)?.performClick() ?: return "no refresh button"
            step == "update" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View?>(R.id.button)?.performClick()
                ?: return "no update dialog"
            step == "wait" -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
            step == "back" -> {
                val web = webView(page()?.second) ?: return "no WebView in the page shown"
                // to the page first; a back key it leaves goes to the activity
                if (!Host.back(web)) {
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                }
            }
            // Only a visible entry without a submenu is a page; a submenu's heading is refused.
            nav != null && id != 0 && nav.menu.findItem(id)?.let { it.isVisible && it.subMenu == null } == true -> {
                activity.findViewById<DrawerLayout>(R.id.drawer_layout).open()
                nav.menu.performIdentifierAction(id, 0)
            }
            else -> return "not a step here: a drawer entry shown, refresh, back, update or wait"
        }
        // Only a step that was done lets the looper settle; refused steps return before this.
        settle()
        return null
    }

    /**
     * Idles the main looper (its clock standing still) until nothing is handed to it for quietMs; follows started
     * activities. After a step that is a quarter second, so that steps come as quickly as a user's double tap.
     */
    private fun settle(quietMs: Long = 250) {
        val looper = shadowOf(Looper.getMainLooper())
        // quietSince moves on whenever the looper had work; with quietMs 250, the loop ends once
        // 250 ms of wall time pass with the looper idle at every check.
        var quietSince = System.currentTimeMillis()
        // A looper that never goes quiet still stops after 15 s.
        val end = quietSince + 15_000
        while (System.currentTimeMillis() - quietSince < quietMs && System.currentTimeMillis() < end) {
            if (!looper.isIdle) quietSince = System.currentTimeMillis()
            looper.idle()
            // Drains every started intent: one that Host.follow turns into an activity makes it
            // the shown one; any other is taken off the queue and kept in sent.
            while (shadowOf(activity).peekNextStartedActivity() != null) activity = Host.follow(activity) ?: activity.also { sent += shadowOf(it).nextStartedActivity }
            Host.sleep(10)
        }
    }

    /** The destination shown (its id name and fragment class) and its fragment. */
    private fun page(): Pair<String, androidx.fragment.app.Fragment?>? {
        val host = (activity as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentById(R.id.nav_host_fragment_content_main) as? NavHostFragment ?: return null
        val destination = host.navController.currentDestination ?: return null
        val fragment = host.childFragmentManager.primaryNavigationFragment
        // The id's entry name, then the fragment's class name in parentheses ("null" when there is
        // no primary fragment).
        return "${activity.resources.getResourceEntryName(destination.id)} (${fragment?.javaClass?.simpleName})" to fragment
    }

    private fun webView(fragment: androidx.fragment.app.Fragment?): WebView? {
        // Depth first; the first WebView found wins.
        fun find(v: View?): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(fragment?.view)
    }

    private fun printScreen(step: String, refused: String? = null) {
        val s = StringBuilder("== ${if (step == "start") "after start-up" else "after $step"} ==\n")
        if (refused != null) s.append("step not done: $refused\n")
        // A finishing activity still has its views, so the drawer, page and dialog are listed as
        // none once it finishes.
        val open = !activity.isFinishing
        s.append("activity: ${if (open) activity.javaClass.simpleName else "none (${activity.javaClass.simpleName} finished: the app is closed)"}\n")
        val nav = activity.findViewById<NavigationView?>(R.id.nav_view)?.takeIf { open }
        fun entries(menu: android.view.Menu): List<android.view.MenuItem> = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        fun entry(item: android.view.MenuItem) = "${activity.resources.getResourceEntryName(item.itemId)} \"${item.title}\""
        s.append("drawer:${if (nav == null) " none" else ""}\n") // a heading, then its entries on its line
        nav?.let { entries(it.menu).forEach { item -> s.append("  ${entry(item)}${item.subMenu?.let { m -> ": " + entries(m).joinToString(", ") { entry(it) }.ifEmpty { "(none)" } } ?: ""}\n") } }
        val page = page()?.takeIf { open }
        s.append("page: ${page?.first ?: "none"}\n")
        if (page != null) s.append("url: ${webView(page.second)?.let { shadowOf(it).lastLoadedUrl } ?: "none (no WebView)"}\n")
        // The latest toast counts only if the shown count grew since the last screen.
        val toast = ShadowToast.getLatestToast()?.takeIf { ShadowToast.shownToastCount() > toasts }
        toasts = ShadowToast.shownToastCount()
        // The app's styled toast text first, else the toast's plain text.
        s.append("toast: ${toast?.let { (it.view?.findViewById<TextView?>(R.id.toast_text)?.text ?: ShadowToast.getTextOfLatestToast()) } ?: "none"}\n")
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && open }
        // A dialog without one of these views shows an empty part.
        s.append("dialog: ${dialog?.let { d -> listOf(R.id.title, R.id.desc, R.id.button).joinToString(" | ") { d.findViewById<TextView?>(it)?.text ?: "" } } ?: "none"}\n")
        s.append("sent: ${sent.joinToString("; ") { "${it.action} ${it.dataString}" }.ifEmpty { "none" }}\n")
        sent.clear()
        s.append("proxy: ${proxy()?.let { c -> c.proxyRules.joinToString(", ") { it.url } + c.bypassRules.joinToString("") { ", bypass $it" } } ?: "none"}\n")
        show(s.toString())
    }

    /** The proxy override in force, as the ProxyController stand-in (stubs/test/stand) holds it. */
    private fun proxy(): ProxyConfig? = try {
        // Looked up by name; when that class is not on the classpath, no proxy is listed.
        Class.forName("stand.ShadowProxyController").getField("current").get(null) as ProxyConfig?
    } catch (e: ClassNotFoundException) {
        null
    }

    private fun show(text: String) {
        kotlin.io.print(text)
        screen.appendText(text)
    }
}
