/*
 * Keeps one rewarded video ad cached for the app. loadVideo creates a fresh MMAdRewardVideo and
 * requests an ad, and the load listener stores the result in mAd. playVideo records the reason
 * and, if an ad is cached, posts PlayVideoRunnable to the UI thread; otherwise it starts a load
 * and returns false. The interaction listener records clicks and completion on App and
 * CusActivity, and schedules a reload through delayLoad after an error or close. mLoading is
 * shared by loadVideo and both load callbacks, so only one request is in flight at a time.
 */
package com.ads

import com.braverex.jieya.App
import com.braverex.jieya.CusActivity
import com.braverex.jieya.MyLog
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.MMAdError
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo.RewardVideoAdListener
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd.RewardVideoAdInteractionListener

object VideoAdUtils {
    var mAdRewardVideo: MMAdRewardVideo? = null
    var mAd: MMRewardVideoAd? = null
    var mCurReason = ""
    @JvmStatic
    fun loadVideo() {
        // While a request is outstanding, further calls return at once; the flag is cleared only
        // in the two load callbacks.
        if (mLoading) {
            return
        }
        mLoading = true
        // Any cached ad is destroyed before the new request, so mAd stays null until the loaded
        // callback fires.
        if (mAd != null) {
            mAd!!.destroy()
            mAd = null
        }
        mAdRewardVideo = MMAdRewardVideo(App.instance(), App.videoAdId)
        MyLog.info("VideoAdId:" + App.videoAdId)
        mAdRewardVideo?.onCreate()
        requestAd()
    }

    var mLoading = false
    /**
     * Relies on mAdRewardVideo being set, which loadVideo does just before calling it.
     */
    private fun requestAd() {
        val adConfig = MMAdConfig()

        /** 深度链接相关配置  */
        adConfig.supportDeeplink = true
        adConfig.imageHeight = 1920
        adConfig.imageWidth = 1080
        adConfig.viewWidth =
            1080
        adConfig.viewHeight =
            1920
        adConfig.rewardCount = 5
        adConfig.rewardName = "金币"
        adConfig.userId = "test1234"
        adConfig.setRewardVideoActivity(
            CusActivity.instance()
        )
        mAdRewardVideo!!.load(adConfig, mRewardVideoAdListener)
    }

    private val mRewardVideoAdListener: RewardVideoAdListener =
        object : RewardVideoAdListener {
            // A null ad still clears mLoading but leaves mAd null, and unlike the error path no
            // retry is scheduled.
            override fun onRewardVideoAdLoaded(ad: MMRewardVideoAd?) {
                mLoading = false
                if (ad != null) {
                    MyLog.info("onRewardVideoAdLoaded success!")
                    mAd = ad
                } else {
                    MyLog.info("onRewardVideoAdLoaded no ad!")
                    mAd = null
                }
            }

            override fun onRewardVideoAdLoadError(error: MMAdError?) {
                mLoading = false
                MyLog.info(
                    "onRewardVideoAdLoadError===" + "  " + "code:" + error?.errorCode + ","
                            + "msg:" + error?.errorMessage + "," + "externalErrorCode:" + error?.externalErrorCode
                )
                mAd = null

                // Retries after 3 s; loadVideo is not blocked because mLoading was cleared above.
                delayLoad(3000)
            }
        }

    @JvmStatic
    fun playVideo(reason: String): Boolean {
        mCurReason = reason
        // For example, with no cached ad, playVideo("x") sets mCurReason to "x", starts loadVideo
        // and returns false, so the caller must try again after the ad loads.
        if (mAd == null) {
            loadVideo()
            return false
        }
        CusActivity.instance().runOnUiThread(PlayVideoRunnable)

        return true
    }

    internal val interactionListener = object : RewardVideoAdInteractionListener{
        override fun onAdShown(ad: MMRewardVideoAd?) {
            MyLog.info("onAdShown .....")
        }

        override fun onAdClicked(ad: MMRewardVideoAd?) {
            MyLog.info("onAdClicked .....")
            App.instance().adClicked = true
        }

        override fun onAdError(ad: MMRewardVideoAd?, error: MMAdError?) {
            MyLog.info("onAdError .....")
            delayLoad(2000);
        }

        override fun onAdVideoComplete(ad: MMRewardVideoAd?) {
            MyLog.info("onAdVideoComplete==== 视频播放完毕111!")
            CusActivity.instance().hasVideoReward = true
        }

        override fun onAdClosed(ad: MMRewardVideoAd?) {
            MyLog.info("onAdClosed .....")
            // Reloads 500 ms after close so a new ad is ready for the next playVideo call.
            delayLoad(500);
        }

        override fun onAdReward(ad: MMRewardVideoAd?, reward: MMAdReward?) {
            MyLog.info("onAdReward===== 给予奖励")
        }

        override fun onAdVideoSkipped(ad: MMRewardVideoAd?) {
            MyLog.info("onAdVideoSkipped .....")
        }
    }

    /**
     * Runs loadVideo on CusActivity's handler after ms milliseconds; the mLoading guard drops it
     * if a load is already running.
     */
    fun delayLoad(ms: Long){
        CusActivity.instance().handler.postDelayed(Runnable {
            loadVideo()
        }, ms);
    }
}
