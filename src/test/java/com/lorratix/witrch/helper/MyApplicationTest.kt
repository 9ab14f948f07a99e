/*
 * Checks that MyApplication's onCreate sets the WebView data directory suffix to the current
 * process name, which the test reads by reflection from a static WebViewFactory field.
 */
package com.lorratix.witrch.helper

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    private fun suffix(): String? =
        ReflectionHelpers.getStaticField(Class.forName("android.webkit.WebViewFactory"), "sDataDirectorySuffix")

    @Test
    fun setsWebViewSuffixOnlyOutsideTheMainProcess() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The expected null means the application's normal startup left the suffix unset.
        assertNull(suffix())
        assertNull(app.findProcessName(null))

        // Registers this pid under a process name with a colon suffix, and the test expects
        // onCreate to copy that name into the suffix.
        val process = ActivityManager.RunningAppProcessInfo("app.flmy.newsfiml:ads", Process.myPid(), null)
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))
        app.onCreate()
        assertEquals("app.flmy.newsfiml:ads", suffix())
    }
}
