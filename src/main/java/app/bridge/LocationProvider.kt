/*
 * Supplies device location as a LocationSource by combining three feeds: fused GPS updates, a
 * network-provider listener and manual geo settings. Each GPS fix is converted to Location2 and
 * buffered in pendingLocation. It is published to the flow and currentLocation only while
 * manualGeoEnabled is true. When the observed manual geo state is ACTIVE, a repeating job
 * publishes the manual position instead. Network fixes only feed getNetworkLocation. start must be
 * called to request updates, and it uses the intervals set before it; stop removes both platform
 * subscriptions but leaves the manual state collector running.
 */
package app.bridge

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import app.callbacks.AsyncCallback
import app.common.toDegrees
import app.common.toRadians
import app.logging2.Logger2
import app.platform.LocationSource
import app.platform.TimeProvider
import app.status.ActivityStatus
import app.usecase2.ManualGeoUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.util.createReplayFlow
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import driver.geo.Location2
import firebase.FirebaseCase
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
class LocationProvider(
    mainDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val trackGpsUseCase: AsyncCallback,
    private val firebaseCase: FirebaseCase,
    private val observeManualGeoStateUseCase: ObserveManualGeoStateUseCase,
    private val getManualGeoUseCase: ManualGeoUseCase,
    private val timeProvider: TimeProvider
) : LocationSource {

    /**
     * Uncaught failures from the state collector and the manual job are sent to
     * CoroutineErrorHandler for logging.
     */
    private val scope = CoroutineScope(
        mainDispatcher + CoroutineErrorHandler(CoroutineExceptionHandler)
    )
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Captured at construction, so fused updates are delivered on the thread that created this
     * provider.
     */
    private val looper = Looper.myLooper()

    /**
     * GPS and manual sources both emit into this single flow, which getLocationFlow exposes
     * read-only.
     */
    private val _locationFlow = createReplayFlow<Location2>()
    override fun getLocationFlow(): Flow<Location2> = _locationFlow.asSharedFlow()
    /**
     * Last location published from either source; returned by getLastLocation.
     */
    private var currentLocation: Location2? = null
    /**
     * Last network-provider fix; it is never emitted to the flow.
     */
    private var latestLocation: Location2? = null
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var locationListener: LocationListener? = null
    /**
     * Previous raw fix, used only by calculateBearing as the start point.
     */
    private var _lastLocation: Location? = null
    /**
     * Newest GPS fix, kept even while manual mode suppresses publishing so it can be published the
     * moment manual mode ends.
     */
    private var pendingLocation: Location2? = null
    private var manualJob: Job? = null
    private var lastBearing: Int? = null

    override fun getLastLocation(): Location2? = currentLocation

    override fun getNetworkLocation(): Location2? = latestLocation

    /**
     * Every result overwrites the buffered fix. trackGpsUseCase.onSuccess runs even when the fix
     * is not published or lastLocation is null, so GPS health is reported independently of manual
     * mode.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Logger2.instance
                .logVerbose("Location: locationCallback ${locationResult.lastLocation}")
            locationResult.lastLocation
                ?.let { pendingLocation = toLocationData(it) }

            if (manualGeoEnabled) {
                pendingLocation
                    ?.also {
                        _locationFlow.tryEmit(it)
                        currentLocation = it
                    }
            }

            trackGpsUseCase.onSuccess()
        }

    }

    /**
     * Starts true, so GPS fixes are published before the state flow has emitted anything.
     */
    private var manualGeoEnabled = true
    /**
     * Both default to 10000 ms. Changes take effect only when start builds the next request.
     */
    private var intervalMax = 10 / 1 * 1000L
    private var intervalMin = 10 / 1 * 1000L

    companion object {}

    /**
     * distinctUntilChanged drops repeated equal states, for example ENABLED, ENABLED, ACTIVE
     * handles only two. ACTIVE suppresses GPS publishing and starts the manual loop. ENABLED or
     * DISABLED turns publishing back on and immediately republishes the buffered GPS fix, so
     * consumers do not keep the manual position until the next callback.
     */
    init {
        scope.launch {
            observeManualGeoStateUseCase.execute()
                .distinctUntilChanged()
                .collectLatest {
                    when (it) {
                        ActivityStatus.ACTIVE -> {
                            manualGeoEnabled = false
                            subscribeManualLocation()
                        }
                        ActivityStatus.ENABLED,
                        ActivityStatus.DISABLED -> {
                            manualGeoEnabled = true
                            publishPendingLocation()
                            cancelManualSubscription()
                        }
                    }
                }
        }
    }

    /**
     * API 31 and later expose isMock; older versions only have the deprecated isFromMockProvider.
     */
    private fun resolveLocationSource(location: Location): Location2.LocationProvider {
        return if (isMockLocation(location)) {
            Location2.LocationProvider.MOCK_LOCATION
        } else {
            Location2.LocationProvider.GPS_MODULE
        }
    }

    private fun isMockLocation(location: Location): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        }
    }

    override fun stop() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        stopListeningNetwork()
    }

    /**
     * GPS is first reported as failing, and only the next fused callback reports success, so a
     * start that never yields a fix stays marked as failed.
     */
    override fun start() {
        trackGpsUseCase.onFailure()
        val request = buildLocationRequest()
        fusedLocationClient.requestLocationUpdates(request, locationCallback, looper)
        startListeningNetwork()
    }

    /**
     * intervalMax becomes the regular interval and intervalMin the fastest interval the client may
     * deliver.
     */
    private fun buildLocationRequest(): LocationRequest {
        return LocationRequest.create()
            .setInterval(intervalMax)
            .setFastestInterval(intervalMin)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    /**
     * Only stores the values; a running subscription keeps its old intervals until stop and start
     * are called again.
     */
    override fun setUpdateInterval(intervalMin: Long, intervalMax: Long) {
        this.intervalMax = intervalMax
        this.intervalMin = intervalMin
        Logger2.instance.logVerbose("intervalMin: $intervalMin, intervalMax: $intervalMax")
    }

    /**
     * If no GPS fix has arrived yet, nothing is emitted and currentLocation keeps the last manual
     * value.
     */
    private fun publishPendingLocation() {

        pendingLocation
            ?.apply {
                currentLocation = this
            }
            ?.also { _locationFlow.tryEmit(it) }
    }

    /**
     * The previous job is cancelled first, so only one loop runs. The first emission is immediate,
     * then one follows every 10 s until cancelled. A null setting skips that emission but keeps
     * the loop alive. The timestamp is replaced with the current time so the fixed position looks
     * fresh, unlike GPS fixes, which pass location.time through toServerTime.
     */
    private fun subscribeManualLocation() {
        manualJob?.cancel()
        manualJob = scope.launch {
            repeat(Int.MAX_VALUE) {
                getManualGeoUseCase
                    .getManualGeoSettings()
                    ?.copy(timeMillis = timeProvider.timeMillis)
                    ?.also {
                        currentLocation = it
                        _locationFlow.tryEmit(it)
                    }
                delay(10 / 1 * 1000L)
            }
        }
    }



    private fun cancelManualSubscription() {
        manualJob?.cancel()
    }


    /**
     * Both the fused callback and the network listener call this, so calculated bearings are taken
     * between consecutive fixes from either source.
     */
    private fun toLocationData(location: Location) = Location2(
        latitude = location.latitude,
        longitude = location.longitude,
        altitude = location.altitude,
        accuracy = location.accuracy,
        speed = location.speed,
        bearing = resolveBearing(location),
        bearingSource = resolveBearingSource(),
        timeMillis = timeProvider.toServerTime(location.time),
        locationProvider = resolveLocationSource(location)
    )

    private fun isNetworkProviderEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun resolveBearing(location: Location): Int {
        // The same flag drives resolveBearingSource, so bearing and bearingSource always agree.
        return if (firebaseCase.isAnalyticsEnabled) {
            Logger2.instance.logVerbose("Sensor bearing: ${location.bearing.toInt()}")
            location.bearing.toInt()
        } else {
            calculateBearing(location)
                .also { Logger2.instance.logVerbose("Calculated bearing: $it") }
        }
    }

    private fun resolveBearingSource(): Location2.BearingSource {
        return if (firebaseCase.isAnalyticsEnabled) {
            Location2.BearingSource.GPS
        } else {
            Location2.BearingSource.CALCULATED
        }
    }

    /**
     * A fix equal to the previous one reuses the last calculated bearing, or the sensor bearing if
     * none exists yet. The very first fix has no start point and returns the sensor bearing
     * without setting lastBearing.
     */
    private fun calculateBearing(newLocation: Location): Int {
        if (_lastLocation == newLocation) {
            return lastBearing ?: newLocation.bearing.toInt()
        }

        val calculatedBearing = _lastLocation?.let {

            val fromLatRadians = it.latitude.toRadians()
            val fromLonRadians = it.longitude.toRadians()
            val toLatRadians = newLocation.latitude.toRadians()
            val toLonRadians = newLocation.longitude.toRadians()
            val dLong = toLonRadians - fromLonRadians
            val y = sin(dLong) * cos(toLatRadians)
            val x = cos(fromLatRadians) * sin(toLatRadians) -
                    sin(fromLatRadians) * cos(toLatRadians) * cos(dLong)
            // atan2 yields -180 to 180 degrees, truncated by toInt and not normalized. For
            // example, (0,0) to (0,1) gives y≈0.01745 and x=0, so the result is 90; the reverse
            // trip gives -90.
            val bearing = atan2(y, x).toDegrees().toInt()

            lastBearing = bearing
            bearing
        } ?: newLocation.bearing.toInt()

        // Updated after the calculation so the next call measures from this fix.
        _lastLocation = newLocation
        return calculatedBearing
    }

    /**
     * Both fine and coarse permission must be granted; either one missing skips network
     * registration.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Removing the old listener first keeps repeated start calls from leaving an extra
     * registration. A new listener is always stored, but it is registered only if the network
     * provider is on and permissions are granted. A minimum distance of 0 means updates are
     * limited only by intervalMin.
     */
    private fun startListeningNetwork() {
        stopListeningNetwork()

        locationListener = object : LocationListener {

            override fun onFlushComplete(requestCode: Int) {
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}

            override fun onLocationChanged(location: Location) {
                latestLocation = toLocationData(location)
            }

            // Batched fixes are converted in order. Only the last one remains in latestLocation,
            // but each one passes through calculateBearing.
            override fun onLocationChanged(locations: MutableList<Location>) {
                locations.forEach { location ->
                    onLocationChanged(location)
                }
            }

        }

        locationListener
            ?.takeIf { isNetworkProviderEnabled() }
            ?.takeIf { hasLocationPermission() }
            ?.also {
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    intervalMin,
                    0f,
                    it
                )
            }
    }

    private fun stopListeningNetwork() {
        locationListener
            ?.also { locationManager.removeUpdates(it) }
        // The reference is cleared after removal.
        locationListener = null
    }
}
