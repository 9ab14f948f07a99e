/*
 * Robolectric tests of AdManager's banner placement and connectivity checks. The show helper calls
 * showAdaptiveBanner, then idles the main looper so that the ad views' posted load-failure
 * callbacks run. It returns each child of the layout as its unit or placement id. The layout is
 * reused across calls, so each result lists every view added so far.
 */
package com.lorratix.witrch.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.LinearLayout
import com.google.android.gms.ads.AdSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.NetworkInterface
import com.facebook.ads.AdView as FacebookView
import com.google.android.gms.ads.AdView as AdMobView

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Marks the shadowed active network as disconnected, which both tests below use to make
     * AdManager see no connection.
     */
    private fun disconnect() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm.activeNetworkInfo).setConnectionStatus(NetworkInfo.State.DISCONNECTED)
    }

    private fun show(layout: LinearLayout): List<Any?> {
        AdManager.showAdaptiveBanner(app, layout, AdSize(320, 50))
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until layout.childCount).map { i ->
            when (val view = layout.getChildAt(i)) {
                is AdMobView -> view.adUnitId
                is FacebookView -> view.placementId
                else -> view
            }
        }
    }

    @Test
    fun bannerFallsBackToFacebookOnce() {
        val layout = LinearLayout(app)
        AdManager.fbBannerId = "placement"
        AdManager.adUnitId = " "
        // A blank unit id adds no view at all.
        assertEquals(listOf<Any?>(), show(layout))

        AdManager.adUnitId = "unit"
        // The AdMob failure adds one Facebook view, but the next call adds only the AdMob view, so
        // the fallback happens once.
        assertEquals(listOf("unit", "placement"), show(layout))
        assertEquals(listOf("unit", "placement", "unit"), show(layout))

        disconnect()
        // With no connection, no view is added.
        assertEquals(listOf("unit", "placement", "unit"), show(layout))
    }

    @Test
    fun internetIsConnectedUntilTheNetworkDisconnects() {
        assertTrue(AdManager.isInternetConnected(app))
        disconnect()
        assertFalse(AdManager.isInternetConnected(app))
    }

    @Test
    fun vpnIsActiveOnlyWithTun0Up() {
        // Compares against the host machine's own tun0 interface, so the expected value depends on
        // where the test runs.
        assertEquals(NetworkInterface.getByName("tun0")?.isUp == true, AdManager.isVpnActive())
    }
}
