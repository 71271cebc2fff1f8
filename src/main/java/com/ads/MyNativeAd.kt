package com.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.braverex.jieya.MyLog
import com.braverex.jieya.R
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.template.MMAdTemplate

/**
 * A big native ad: show fills the activity with layoutId, renders the slot's ad into its
 * container, and the close button finishes the activity.
 */
class MyNativeAd(val adId: String, val layoutId: Int) {
    fun show(activity: Activity) {
        activity.setContentView(layoutId)
        activity.findViewById<View>(R.id.close_btn).setOnClickListener { activity.finish() }
        val config = MMAdConfig()
        config.setTemplateContainer(activity.findViewById<ViewGroup>(R.id.ad_container))
        MMAdTemplate(activity, adId).load(config) { ad ->
            MyLog.info("native ad " + adId + " loaded")
            ad.showAd()
        }
    }
}
