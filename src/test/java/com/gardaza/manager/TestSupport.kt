package com.gardaza.manager

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.Fragment
import com.gardaza.manager.module.App
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.module.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.provider.http.HttpManager
import kotlinx.coroutines.runBlocking
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer
import java.time.Duration

/** The API server stand-in, reset to its seed; started once, before the app first reads its host. */
fun server(): ApiServer {
    // As in a plain JVM, a stray exception on a background thread (e.g. a request left over from an
    // earlier test) is printed: without a default handler, App Center Crashes, started after the
    // agreement, would end the whole test JVM (exit code 10).
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught on ${thread.name}"); e.printStackTrace() }
    }
    return ApiServer.shared().apply { reset() }
}

val app: App get() = RuntimeEnvironment.getApplication() as App

/** Runs the main looper (and its clock, by [millis]) until [done] holds, while requests run on their threads. */
fun settle(millis: Long = 0, timeout: Long = 10_000, done: () -> Boolean = { true }) {
    val looper = shadowOf(Looper.getMainLooper())
    if (millis > 0) looper.idleFor(Duration.ofMillis(millis))
    val end = System.currentTimeMillis() + timeout
    while (true) {
        looper.idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting")
        Thread.sleep(20)
    }
}

/** Does the host's part: the activity the app last started is created and shown. */
fun <T : Activity> follow(type: Class<T>): T {
    val intent: Intent? = shadowOf(app).nextStartedActivity
    assertNotNull("no activity was started", intent)
    if (intent!!.component?.className != type.name) fail("started ${intent.component?.className}, not ${type.name}")
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

fun View.click() = assertNotNull(performClick())

/** Logs in through the app's own API client and store, as a successful login screen would. */
fun loginAs(phone: String = "13800000001", password: String = "123456") {
    val user = runBlocking {
        HttpManager.api.login(hashMapOf("phone" to phone, "password" to password, "type" to 1, "regId" to "test"))
    }.data!!
    UserManager.user = user
    UserManager.agreedAgreement = true
}

/** From the launcher, logged in as [phone]: the splash screen routes to MainActivity, which is shown. */
fun startLoggedIn(phone: String = "13800000001", password: String = "123456"): MainActivity {
    loginAs(phone, password)
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    settle(800)
    return follow(MainActivity::class.java)
}

/** Selects the bottom tab [navId] and returns its fragment once shown. */
fun MainActivity.tab(navId: Int): Fragment {
    findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = navId
    settle()
    return supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment!!
}

/** Scrolls the list to its end as the user would (pages load on the way) and returns [id]'s text of every row. */
fun RecyclerView.scrollThrough(id: Int = R.id.tv_nickname): List<String> {
    val rows = sortedMapOf<Int, String>()
    val adapter = adapter as BaseQuickAdapter<*, *>
    settle(100) { adapter.itemCount > 0 }
    scrollToPosition(0)
    do {
        settle(100) { !adapter.isLoading }
        settle(100)
        for (i in 0 until childCount) getChildAt(i).findViewById<TextView>(id)?.let { rows[getChildAdapterPosition(getChildAt(i))] = it.text.toString() }
        val more = canScrollVertically(1)
        if (more) scrollBy(0, height / 2)
    } while (more)
    return rows.values.toList()
}

/** Runs frames (the clock moves) until [done] holds, while requests run on their threads. */
fun frames(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        settle(20)
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting")
        Thread.sleep(20)
    }
}

fun RecyclerView.row(i: Int): View {
    frames { scrollToPosition(i); findViewHolderForAdapterPosition(i) != null }
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** Ten more of the first record [pick] takes, under new ids, as the server's admin would add them. */
fun <T : Any> MutableList<T>.addCopies(pick: (T) -> Boolean) {
    val item = first(pick)
    repeat(10) { add(Gson().fromJson(Gson().toJsonTree(item).asJsonObject.apply { addProperty("id", ApiServer.shared().store().newId()) }, item.javaClass)) }
}

/** The page after the first [shown] rows is lost on the way: at its end the next time, the list asks again and shows all [rows]. */
fun RecyclerView.asksAgainForALostPage(path: String, rows: Int, shown: Int = 10) {
    val adapter = adapter as BaseQuickAdapter<*, *>
    frames { adapter.itemCount == shown }
    ApiServer.shared().dropNext += path
    scrollToPosition(shown - 1)
    frames { ApiServer.shared().dropNext.isEmpty() && !adapter.isLoading }
    assertEquals(shown, adapter.itemCount)
    scrollToPosition(0)
    frames { true }
    scrollToPosition(shown - 1)
    frames { adapter.itemCount == rows }
}
