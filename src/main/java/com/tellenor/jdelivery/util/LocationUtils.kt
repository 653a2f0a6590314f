package com.tellenor.jdelivery.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

object LocationUtils {

    /**
     * Gets one location fix and hands its longitude and latitude to [listener] as strings, with the
     * fix itself as the third argument. The newest last known GPS or network location is used when
     * there is one; otherwise a single fix is requested, from the network provider if it is enabled
     * or else from GPS. The callback runs on the main thread and is not called when no fix comes.
     * The caller must already hold the location permission.
     */
    @SuppressLint("MissingPermission")
    fun startLocation(
        activity: Activity,
        listener: (longitude: String, latitude: String, location: Location) -> Unit
    ) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Null fixes are dropped here, so the listener only ever sees a real location.
        val onFix = { location: Location? ->
            location?.let { listener(it.longitude.toString(), it.latitude.toString(), it) }
        }
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            // A cached fix is used however old it is; no age limit applies.
            onFix(last)
            return
        }
        // GPS is the fallback even when it is disabled; then no fix comes and the listener is not
        // called.
        val provider = if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.NETWORK_PROVIDER
        } else {
            LocationManager.GPS_PROVIDER
        }
        // No cancellation signal is passed, so the request cannot be stopped once it has started.
        LocationManagerCompat.getCurrentLocation(
            manager, provider, null, ContextCompat.getMainExecutor(activity)
        ) { onFix(it) }
    }
}
