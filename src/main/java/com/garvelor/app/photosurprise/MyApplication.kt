/*
 * Creates one AppPreferences in onCreate and keeps it in a companion lateinit field for app-wide
 * reads.
 */
package com.garvelor.app.photosurprise

import android.app.Application
import preferences.AppPreferences

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        preferences = AppPreferences(this)
    }

    companion object {
        lateinit var preferences: AppPreferences
    }
}
