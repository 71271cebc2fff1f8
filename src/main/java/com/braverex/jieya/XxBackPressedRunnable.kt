package com.braverex.jieya

import android.app.Activity

/** Sends the game to the background, as Home would. */
class XxBackPressedRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        activity.moveTaskToBack(true)
    }
}
