package com.solronix.android.auto.carplay.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The app's location service, started and stopped through the application's
 * locationServiceIntent; it offers no binding.
 */
class LocationService : Service() {
    /**
     * Returning null makes any bind attempt fail; the service is used only through start and stop.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
