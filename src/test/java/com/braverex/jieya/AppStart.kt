package com.braverex.jieya

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start on this machine, not a test (its name keeps it out of the test run): Robolectric
 * launches App, then CusActivity, from the manifest, and the main looper runs past the login.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        launch()
        idle(1000)
    }
}
