package com.braverex.jieya

import com.umeng.analytics.MobclickAgent

/** Sends the event key to Umeng. */
class ReportRunnable(private val key: String) : Runnable {
    override fun run() {
        MobclickAgent.onEvent(App.instance(), key)
    }
}
