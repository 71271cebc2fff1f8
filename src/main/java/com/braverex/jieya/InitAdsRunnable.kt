package com.braverex.jieya

import com.ads.VideoAdUtils

/** Starts loading the first rewarded video. */
object InitAdsRunnable : Runnable {
    override fun run() {
        VideoAdUtils.loadVideo()
    }
}
