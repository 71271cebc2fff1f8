package com.braverex.jieya

import android.os.Looper

import com.ads.VideoAdUtils
import com.xiaomi.gamecenter.sdk.MiCommplatform

import java.time.Duration

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Launches the game as the manifest does; the ad cache is static, so it starts empty each time. */
fun launch(): CusActivity {
    VideoAdUtils.mLoading = false
    VideoAdUtils.mAd = null
    VideoAdUtils.mCurReason = ""
    return Robolectric.buildActivity(CusActivity::class.java).setup().get()
}

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun logged(text: String) = ShadowLog.getLogs().count { it.msg.contains(text) }

/** Sets what the Xiaomi stand-in answers: loginCode, or payCode (a test alone may make it pay). */
fun answer(field: String, code: Int) {
    MiCommplatform::class.java.getDeclaredField(field).apply { isAccessible = true }.setInt(MiCommplatform.getInstance(), code)
}

fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
}
