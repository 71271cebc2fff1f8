/*
 * Robolectric tests of the ads that the game activity's entry points start, judged by the log
 * lines the ads write. The ad loaders here post their result to the main looper, so each test runs
 * idle before it counts lines. launch from Support empties the static video-ad cache before it
 * builds the activity.
 */
package com.ads

import android.view.View
import android.view.ViewGroup

import com.braverex.jieya.App
import com.braverex.jieya.R
import com.braverex.jieya.idle
import com.braverex.jieya.launch
import com.braverex.jieya.logged

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {
    @Test
    fun dialogAdsShowTheInterstitial() {
        val activity = launch()
        // Each of the two dialog entry points should show the interstitial slot once, which is why
        // both counts below expect 2.
        activity.showDialogAd()
        activity.showSingleDialogAd()
        // Runs the posted load callbacks; until this runs, no ad has been shown.
        idle()
        assertEquals(2, logged("interstitial " + App.interstitialAd + " shown"))
        assertEquals(2, logged("interstitial " + App.interstitialAd + " closed"))
    }

    @Test
    fun interVideoAdShowsTheActivitysInterstitial() {
        launch().showInterVideoAd()
        idle()
        assertEquals(1, logged("interstitial " + App.interstitialAd + " shown"))
    }

    @Test
    fun noInterstitialDuringAnExam() {
        val activity = launch()
        // With the shared exam flag set, none of the three calls may show an interstitial, and the
        // search text "interstitial " matches the lines of any slot.
        App.instance().inExam = true
        activity.showDialogAd()
        activity.showSingleDialogAd()
        activity.showInterVideoAd()
        idle()
        assertEquals(0, logged("interstitial "))
    }

    @Test
    fun nextLevelAdShowsTheBigNativeAdUntilClosed() {
        val activity = launch()
        activity.showNextLevelAd()
        // Robolectric only records the started activity, so the test builds the pass-level screen
        // itself from the captured intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PassLevelAdActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PassLevelAdActivity::class.java, intent).setup().get()
        // Runs the native template load that the screen's onCreate started through nvBig1.show.
        idle()
        assertEquals(1, logged("native ad " + App.nativeBig1 + " loaded"))
        // Once shown, the loaded native ad puts exactly one view into ad_container.
        assertEquals(1, screen.findViewById<ViewGroup>(R.id.ad_container).childCount)
        screen.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(screen.isFinishing)
    }
}
