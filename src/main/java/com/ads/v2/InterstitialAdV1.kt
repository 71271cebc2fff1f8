/*
 * Every call to show builds a new loader and config, and nothing keeps the ad, so two calls load
 * and show two ads. The ad is shown inside the load callback, because it exists only once load
 * hands it back. One listener logs the shown and closed events under the slot id, and the tests
 * count those exact lines. OnlySystemInterstitial uses this class for the app's interstitial slot.
 */
package com.ads.v2

import com.braverex.jieya.CusActivity
import com.braverex.jieya.MyLog
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd

/** Loads a full-screen interstitial for the slot adId and shows it on the game's activity. */
open class InterstitialAdV1(val adId: String) {
    /**
     * One listener serves every ad this object loads, so each show adds its own pair of shown and
     * closed lines under the same slot id.
     */
    private val interactionListener = object : MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
        override fun onAdShown(ad: MMFullScreenInterstitialAd?) {
            MyLog.info("interstitial " + adId + " shown")
        }

        override fun onAdClosed(ad: MMFullScreenInterstitialAd?) {
            MyLog.info("interstitial " + adId + " closed")
        }
    }

    fun show() {
        // The activity is fetched on each call rather than kept in a field.
        val activity = CusActivity.instance()
        MMAdFullScreenInterstitial(activity, adId).load(MMAdConfig()) { ad ->
            ad.setInteractionListener(interactionListener)
            // The listener is attached before showAd so that the shown and closed callbacks reach
            // it.
            ad.showAd(activity)
        }
    }
}
