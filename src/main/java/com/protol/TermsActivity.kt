package com.protol

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

import com.braverex.jieya.R

/** The terms of use, under the action bar that the manifest titles. */
class TermsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.terms_text) })
    }
}
