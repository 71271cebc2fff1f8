package com.ads

import android.app.Activity
import android.os.Bundle

import com.braverex.jieya.CusActivity

/** Shown between levels: the game's big native ad, until its close button is pressed. */
class PassLevelAdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CusActivity.instance().nvBig1.show(this)
    }
}
