/*
 * Tests of the rewarded video through the game activity. A shown video here plays to the end and
 * rewards at once. The reward shows up as a UnitySendMessage log line. The tests expect the reward
 * to be sent when checkResumeAd runs, once for each watched video, and only to a target set with
 * setHostInfo.
 */
package com.ads

import com.braverex.jieya.idle
import com.braverex.jieya.launch
import com.braverex.jieya.logged

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoAdTest {
    @Test
    fun watchedVideoRewardsTheGameOnceAndReloads() {
        val activity = launch()
        activity.initAds()
        idle()
        activity.setHostInfo("Game", "OnReward")
        activity.showVideoAd("revive")
        // Two resume checks after one watched video must still send only one reward message.
        activity.checkResumeAd()
        activity.checkResumeAd()
        assertEquals(1, logged("UnitySendMessage(Game, OnReward, revive)"))
        assertEquals(1, logged("UnitySendMessage("))
        // 500 ms of looper time lets the reload that should follow the first reward finish before
        // the second show.
        idle(500)
        activity.showVideoAd("double")
        activity.checkResumeAd()
        assertEquals(1, logged("UnitySendMessage(Game, OnReward, double)"))
        // No toast means both shows found a ready video.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun videoNotReadyShowsToastAndLoads() {
        val activity = launch()
        // Without initAds no video is cached yet, so this first show is expected to toast and
        // start a load.
        activity.showVideoAd("revive")
        assertEquals("视频还未准备好,请稍后重试!", ShadowToast.getTextOfLatestToast())
        idle()
        activity.showVideoAd("revive")
        // The toast count stays at 1, because after idle the loaded video plays instead.
        assertEquals(1, ShadowToast.shownToastCount())
        // Only the second show plays a video, so one completion line is expected.
        assertEquals(1, logged("onAdVideoComplete"))
    }

    @Test
    fun rewardWithoutTargetIsDroppedButReasonKept() {
        val activity = launch()
        activity.initAds()
        idle()
        // No setHostInfo call here, so the reward has no receiver: nothing is sent and
        // hasVideoReward stays false, but the reason is kept in mCurReason.
        activity.showVideoAd("revive")
        activity.checkResumeAd()
        assertEquals(0, logged("UnitySendMessage("))
        assertFalse(activity.hasVideoReward)
        assertEquals("revive", VideoAdUtils.mCurReason)
    }
}
