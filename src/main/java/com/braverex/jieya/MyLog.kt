package com.braverex.jieya

import android.util.Log

object MyLog {
    private const val TAG = "jieya"

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    /** Kept apart from info for the lines that follow a purchase. */
    fun rInfo(msg: String) {
        Log.i(TAG, msg)
    }
}
