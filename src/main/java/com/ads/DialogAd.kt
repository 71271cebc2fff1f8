package com.ads

/** A native dialog ad's slot; nothing shows it yet. */
class DialogAd(val adId: String)
