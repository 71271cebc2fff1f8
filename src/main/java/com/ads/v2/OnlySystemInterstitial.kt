package com.ads.v2

import com.braverex.jieya.App

/** The interstitial of the app's interstitial slot. */
class OnlySystemInterstitial : InterstitialAdV1(App.interstitialAd)
