// Stand-in for the Facebook Audience Network SDK, with only the members that AdManager calls.
// No ad server is reachable here, so every loadAd reports a network error.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

interface Ad

class AdError(val errorCode: Int, val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

object AdSettings {
    /**
     * Ignores the hash, unlike the SDK, which registers it.
     */
    fun addTestDevice(deviceIdHash: String) {}
}

enum class AdSize { BANNER_HEIGHT_50 }

class AdView(context: Context, val placementId: String?, val adSize: AdSize) : View(context), Ad {
    private var listener: AdListener? = null

    fun setAdListener(adListener: AdListener) {
        listener = adListener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post { listener?.onError(this, AdError(1000, "Network Error")) }
    }
}
