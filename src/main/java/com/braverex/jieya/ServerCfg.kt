package com.braverex.jieya

import org.json.JSONObject

/**
 * The server's switches for ads during and between levels; a key the JSON lacks reads 0.
 */
class ServerCfg(json: JSONObject) {
    val cpAdsToggle = json.optInt("cpAdsToggle")
    val passLevelAds = json.optInt("passLevelAds")
    val gameRefreshCPAds = json.optInt("gameRefreshCPAds")
    val nextLevelCPAds = json.optInt("nextLevelCPAds")
    val nextLevelCPAdsStart = json.optInt("nextLevelCPAdsStart")
}
