package com.protol

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

import com.braverex.jieya.R

/** The privacy policy, under the action bar that the manifest titles. */
class PrivacyPolicyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.privacy_text) })
    }
}
