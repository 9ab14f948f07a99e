// Stand-in for the Google Mobile Ads SDK, with only the members that AdManager calls.
// No ad server is reachable here, so every loadAd reports a network error.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

class AdRequest private constructor() {
    class Builder {
        /**
         * Drops the id, unlike the real builder, which keeps it.
         */
        fun addTestDevice(deviceId: String) = this

        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NETWORK_ERROR = 2
    }
}

open class AdListener {
    open fun onAdFailedToLoad(errorCode: Int) {}
}

class AdSize(val width: Int, val height: Int)

class AdView(context: Context) : View(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
        private set
    private var listener: AdListener? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun setAdListener(adListener: AdListener) {
        listener = adListener
    }

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR) }
    }
}
