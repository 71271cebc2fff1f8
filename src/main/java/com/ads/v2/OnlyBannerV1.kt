package com.ads.v2

/** The banner; nothing shows it yet. */
class OnlyBannerV1
