package com.braverex.jieya

import com.umeng.analytics.MobclickAgent

/** Sends the event key with its value to Umeng. */
class ReportValueRunnable(private val key: String, private val value: String) : Runnable {
    override fun run() {
        MobclickAgent.onEvent(App.instance(), key, value)
    }
}
