package com.braverex.jieya

/** Shows the activity's interstitial. */
class ShowInterVideoAdRunnable(private val activity: CusActivity) : Runnable {
    override fun run() {
        activity.interAd.show()
    }
}
