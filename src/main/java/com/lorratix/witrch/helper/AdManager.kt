/*
 * Keeps ad settings (unit ids and URLs) as mutable state shared across the process, and shows one
 * banner inside a caller's LinearLayout. showAdaptiveBanner checks connectivity, registers a
 * Facebook test device, then creates an AdMob banner when adUnitId is set. If that AdMob load
 * fails, a Facebook banner is added to the same layout, provided fbBannerId is set and no Facebook
 * banner was shown before. The ids are read when each call is made, so they must be assigned
 * before showing a banner.
 */
package com.lorratix.witrch.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.widget.LinearLayout
import app.flmy.newsfiml.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdListener as AdMobListener
import com.google.android.gms.ads.AdSize as AdMobSize
import com.google.android.gms.ads.AdView as AdMobView
import java.net.NetworkInterface
import java.util.Collections

object AdManager {


       var subscribeUrl:String?=null
       var privacyUrl:String?=null
       /**
        * showAdaptiveBanner reads this to decide whether to show anything, and each new AdMob view
        * copies it.
        */
       var adUnitId:String?=null
       val serverUrl:String="http://203.0.113.8:52165/"




       /**
        * Becomes true the first time a Facebook banner is shown and is never reset here, so the
        * fallback adds a Facebook banner at most once.
        */
       private var bannerLoaded=false




       /**
        * Each showAdMobBanner call replaces this reference, while earlier views stay in their
        * layouts.
        */
       private  var admobBannerView: AdMobView? = null




       /**
        * Sets bannerLoaded first, then appends a 50dp-high banner built from fbBannerId and starts
        * loading it.
        */
       private fun showFacebookBanner(context: Context, layout: LinearLayout){
        bannerLoaded=true
        fbBannerView= AdView(context, fbBannerId, AdSize.BANNER_HEIGHT_50)
        layout.addView(fbBannerView)



        fbBannerView!!.loadAd()

            // Errors are only logged, because no further fallback comes after Facebook.
            fbBannerView!!.setAdListener(object :AdListener{
                override fun onError(ad: Ad, adError: AdError) {
                        Log.e("adfberror: ", "${adError.errorMessage}\n${adError.errorCode}")

                }

                override fun onAdLoaded(ad: Ad) {

                }

                override fun onAdClicked(ad: Ad) {

                }

                override fun onLoggingImpression(ad: Ad) {

                }

            })
    }

    /**
     * Must be non-empty for an AdMob failure to try a Facebook banner.
     */
    var fbBannerId: String?=null
    var  interstitialUnitId:String?=null

    var bannerUnitId:String?=null
    private var fbBannerView: AdView?=null

    //admob banner




    @JvmStatic
    fun showAdaptiveBanner(context: Context, layout: LinearLayout,
                                   adSize: AdMobSize
    ){
        // Offline, nothing is shown, and the check is not repeated later.
        if (isInternetConnected(context)){
            AdSettings.addTestDevice(context.resources.getString(R.string.test_device))
            // isNullOrBlank also rejects whitespace-only ids such as " ". That skips the Facebook
            // fallback as well, since only an AdMob failure reaches it.
            if (!adUnitId.isNullOrBlank())
                showAdMobBanner(context, layout,adSize)
        }

    }

    var retryCount: Int?=null


    @JvmStatic
    fun isInternetConnected(context: Context): Boolean {
        val cm  = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm !=null){
            val allNetworkInfo=cm.allNetworkInfo
            if (allNetworkInfo!=null){
                for(i in allNetworkInfo.indices){
                    Log.w("INTERNET:", i.toString())
                    if (allNetworkInfo[i].state== NetworkInfo.State.CONNECTED){
                        Log.w("INTERNET:", "connected!")
                        return true
                    }
                }

            }
        }
        return false
    }


      /**
       * The view is added to the layout before loading, so it takes its place even if the load
       * fails.
       */
      private fun showAdMobBanner(context: Context, layout: LinearLayout, adSize: AdMobSize) {
        admobBannerView = AdMobView(context).apply {
            layout.addView(this)
            // Needs this@AdManager because inside apply, a bare adUnitId means the view's own
            // property.
            adUnitId = this@AdManager.adUnitId
            setAdSize(adSize)
            val adRequest: AdRequest = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build()
            this.loadAd(adRequest)

            setAdListener(object : AdMobListener() {
                // Runs only when loading fails; the Facebook banner is appended after the AdMob
                // view in the same layout.
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)

                    if (!bannerLoaded&&! fbBannerId.isNullOrEmpty()){//if admob failed to show ad and facebook has id for banner
                        showFacebookBanner(context, layout)
                    }

                    Log.e("admoberror: ", errorCode.toString())
                }
            })
        }}


    /**
     * Collects the names of interfaces that are up and checks them for one fixed name. If listing
     * throws, only the names gathered so far are checked.
     */
    fun isVpnActive(): Boolean {
        val interfaces: MutableList<String> = ArrayList()
        try {
            for (intf in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.isUp) interfaces.add(intf.name)
            }
        } catch (ex: Exception) {
        }
        return interfaces.contains("tun0")
    }



}
