/*
 * The Application of the manifest. Holds the ad slot ids, the flags that ads and exams share, and
 * the server config, which a background thread fetches at start and swaps in when it arrives.
 */
package com.braverex.jieya

import android.app.Application

import com.umeng.commonsdk.UMConfigure

import java.net.URL

import org.json.JSONObject

class App : Application() {
    companion object {
        const val videoAdId = "video_reward"
        const val nativeBig1 = "native_big_1"
        const val nativeBig2 = "native_big_2"
        const val interstitialAd = "interstitial"
        const val dialogNativeAd1 = "dialog_native_1"
        const val dialogNativeAd2 = "dialog_native_2"

        private lateinit var app: App
        fun instance(): App {
            return app
        }
    }

    @Volatile
    var adClicked = false
    @Volatile
    var inExam = false
    @Volatile
    var serverCfg = ServerCfg(JSONObject())

    override fun onCreate() {
        super.onCreate()
        app = this
        Thread { fetchServerCfg() }.start()
    }

    private fun fetchServerCfg() {
        try {
            val json = URL(getString(R.string.server_cfg_url)).readText()
            serverCfg = ServerCfg(JSONObject(json))
            MyLog.info("serverCfg: " + json)
        } catch (e: Exception) {
            MyLog.info("serverCfg fetch failed, defaults kept: " + e)
        }
    }

    fun initUmengSDK() {
        UMConfigure.init(this, getString(R.string.umeng_app_key), "xiaomi", 1, null)
    }
}
