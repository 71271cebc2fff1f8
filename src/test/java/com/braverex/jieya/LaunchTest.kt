/*
 * Tests of what launching the game activity does: Umeng set-up, the Xiaomi sign-in one second
 * after start, the retry dialog after a failed sign-in, logging and vibration, and the config that
 * stays when no server answers. answer from Support sets the loginCode that MiCommplatform's
 * single shared instance returns. A test that changes it therefore sets it back to 0 itself.
 */
package com.braverex.jieya

import android.content.DialogInterface

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launchInitialisesUmeng() {
        val activity = launch()
        // instance is expected to return the activity that was just launched.
        assertSame(activity, CusActivity.instance())
        assertEquals(1, logged("UMConfigure.init"))
    }

    @Test
    fun logsInOneSecondAfterStart() {
        val activity = launch()
        // At 900 ms the placeholder id "" and name 玩家 are still there; 100 ms later, at 1000 ms,
        // the account 10001 / 小米玩家 has arrived.
        idle(900)
        assertEquals("", activity.getPlayerId())
        assertEquals("玩家", activity.getPlayerName())
        idle(100)
        assertEquals("10001", activity.getPlayerId())
        assertEquals("小米玩家", activity.getPlayerName())
    }

    @Test
    fun failedLoginRetriesFromTheDialog() {
        // Set before launch so that the first sign-in fails and brings up the network dialog.
        answer("loginCode", -102)
        val activity = launch()
        idle(1000)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("请打开网络后重试!", shadowOf(dialog).message)
        // Back to 0 before the retry, so the retried sign-in succeeds and later tests start from a
        // working sign-in.
        answer("loginCode", 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The retry is expected 200 ms after the click: no account at 199 ms, the account at 200
        // ms.
        idle(199)
        assertEquals("", activity.getPlayerId())
        idle(1)
        assertEquals("10001", activity.getPlayerId())
    }

    @Test
    fun cancelledLoginShowsNoDialog() {
        // A sign-in answered with -18006 is expected to show no dialog and give no account.
        answer("loginCode", -18006)
        val activity = launch()
        idle(1000)
        // Reset before the asserts, so a failing assert cannot leave the code set for other tests.
        answer("loginCode", 0)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("", activity.getPlayerId())
    }

    @Test
    fun logAndVibrate() {
        val activity = launch()
        activity.log("level 3 done")
        activity.vibrator(300)
        assertEquals(1, logged("level 3 done"))
        // Robolectric's shadow vibrator records the length of the last vibrate call.
        assertEquals(300L, shadowOf(activity.vibrator).milliseconds)
    }

    @Test
    fun withoutConfigServerDefaultsStay() {
        val activity = launch()
        // No local config server is running in this class, so the background fetch is expected to
        // fail; the test waits in real time for its log line.
        waitFor { logged("serverCfg fetch failed") > 0 }
        assertEquals(1, logged("serverCfg fetch failed"))
        // The empty starting config stays in place, and its missing keys read 0.
        assertEquals(0, activity.cpAdsToggle())
    }
}
