/*
 * Runs one Robolectric test that shows a banner in an activity and prints the outcome instead of
 * asserting it. Both ad ids come from JVM system properties, so each is null when it is not
 * passed. After idling the main looper, it prints the application class, process name,
 * connectivity and VPN state, then one line per ad view left in the layout.
 */
package com.lorratix.witrch.helper

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import com.google.android.gms.ads.AdSize
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: an app screen that shows the banner, run with Robolectric as the host. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        AdManager.adUnitId = System.getProperty("adUnitId")
        AdManager.fbBannerId = System.getProperty("fbBannerId")
        val activity = Robolectric.setupActivity(Activity::class.java)
        val layout = LinearLayout(activity)
        activity.setContentView(layout)
        AdManager.showAdaptiveBanner(activity, layout, AdSize(320, 50))
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws unless the running application is a MyApplication.
        val app = activity.application as MyApplication
        println("application: ${app.javaClass.simpleName}, process: ${app.findProcessName(app)}")
        println("internet: ${AdManager.isInternetConnected(app)}, vpn: ${AdManager.isVpnActive()}")
        for (i in 0 until layout.childCount) {
            when (val view = layout.getChildAt(i)) {
                is com.google.android.gms.ads.AdView -> println("AdMob AdView: ${view.adUnitId}")
                is com.facebook.ads.AdView -> println("Facebook AdView: ${view.placementId}")
            }
        }
    }
}
