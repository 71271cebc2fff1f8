/*
 * Tests of the server config, the Umeng event reports, the back button and the two policy screens,
 * all reached through the game activity. A local HTTP server serves a fixed config JSON for the
 * whole class, and App's background fetch must reach it through the server_cfg_url string. Since
 * that fetch runs on its own thread, the config test polls in real time and does not rely on idle.
 * The opens helper checks a screen by following the intent the activity records.
 */
package com.braverex.jieya

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView

import com.protol.PrivacyPolicyActivity
import com.protol.TermsActivity
import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigAndScreensTest {
    companion object {
        /**
         * HttpServer.create binds the port at once; a backlog of 0 lets the system choose its
         * default.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8765), 0)

        @BeforeClass @JvmStatic
        fun serveConfig() {
            // Each of the five keys gets a different number from 1 to 5, so a value read from the
            // wrong key fails the list comparison below.
            server.createContext("/server-config.json") { exchange ->
                val body = """{"cpAdsToggle":1,"passLevelAds":2,"gameRefreshCPAds":3,"nextLevelCPAds":4,"nextLevelCPAdsStart":5}""".toByteArray()
                // The length given is the byte count of the body, and use closes the stream once
                // the body is written, which completes the exchange.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop(0)
    }

    @Test
    fun serverConfigReachesTheGame() {
        val activity = launch()
        // waitFor polls for up to five seconds and then returns even if the condition is still
        // false, so a fetch that never lands fails on the next assertion.
        waitFor { activity.cpAdsToggle() == 1 }
        // The list follows the JSON order: cpAdsToggle 1, passLevelAds 2, gameRefreshCPAds 3,
        // nextLevelCPAds 4, nextLevelCPAdsStart 5.
        assertEquals(listOf(1, 2, 3, 4, 5), listOf(activity.cpAdsToggle(), activity.passLevelAds(),
            activity.gameRefreshCPAds(), activity.nextLevelCPAds(), activity.nextLevelCPAdsStart()))
        assertFalse(activity.isInExam())
        // isInExam is expected to read App's flag live, so a change made after launch shows at
        // once.
        App.instance().inExam = true
        assertTrue(activity.isInExam())
    }

    @Test
    fun reportsReachUmeng() {
        val activity = launch()
        activity.report("level_start")
        activity.report("level_end", "3")
        // MobclickAgent here logs "onEvent" and the key, plus the value when one is given.
        assertEquals(1, logged("onEvent level_start"))
        assertEquals(1, logged("onEvent level_end 3"))
    }

    @Test
    fun backPressSendsTheGameBackUntilItResumes() {
        val activity = launch()
        // Back is expected to move the task back and set adClicked, and the next checkResumeAd is
        // expected to clear it.
        activity.xxBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertTrue(App.instance().adClicked)
        activity.checkResumeAd()
        assertFalse(App.instance().adClicked)
    }

    /**
     * Opens a screen through one of the activity's entry points, builds it from the recorded
     * intent, and checks that its action-bar title matches the one given and that its content is a
     * TextView holding the given string.
     */
    private fun <T : Activity> opens(screen: Class<T>, open: (CusActivity) -> Unit, title: String, text: Int) {
        val activity = launch()
        open(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val shown = Robolectric.buildActivity(screen, intent).setup().get()
        assertEquals(title, shown.actionBar!!.title)
        // Each screen's content view is one TextView, so it is the first child of
        // android.R.id.content.
        val view = shown.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals(shown.getString(text), view.text.toString())
    }

    @Test
    fun privacyAndTermsScreensShowTheirText() {
        opens(PrivacyPolicyActivity::class.java, { it.gotoYinsiActivity() }, "隐私政策", R.string.privacy_text)
        opens(TermsActivity::class.java, { it.gotoFuwuxieyiActivity() }, "用户协议", R.string.terms_text)
    }
}
