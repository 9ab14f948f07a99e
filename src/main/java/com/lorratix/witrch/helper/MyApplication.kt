/*
 * Before its own setup, each process of the app looks up its name by matching its pid among the
 * running app processes. On Android P and later, a process whose name differs from the package
 * name gets that name as a WebView data directory suffix, because WebView there refuses one data
 * directory shared by several processes.
 */
package com.lorratix.witrch.helper

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView

class MyApplication : Application() {




    override fun onCreate() {
      super.onCreate()
        // Processes other than the main one need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String? = findProcessName(applicationContext)
            // The main process is named after the package, so only secondary processes, such as
            // one with a ":remote" suffix, get a suffix.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

    }

    /**
     * Returns null for a null context or when no running process has this pid.
     */
    fun findProcessName(context: Context?): String? {
        context ?: return null
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager

        for (processInfo in activityManager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    companion object


}
