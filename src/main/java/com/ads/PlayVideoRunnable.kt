package com.ads

import com.braverex.jieya.CusActivity

/** Shows the cached rewarded video on the game's activity. */
object PlayVideoRunnable : Runnable {
    override fun run() {
        VideoAdUtils.mAd?.setInteractionListener(VideoAdUtils.interactionListener)
        VideoAdUtils.mAd?.showAd(CusActivity.instance())
    }
}
