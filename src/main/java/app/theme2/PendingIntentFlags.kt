/*
 * Collects static helpers for pending-intent flags, store links, install source, and device or
 * service state. Flag values are recomputed on every access from the running API level. Store
 * links are built by formatting a package name into one of two URL patterns.
 */
package app.theme2

import android.app.Activity
import android.app.ActivityManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.location.LocationManager
import android.os.Build
import playservices.GooglePlayServicesHelper

internal object PendingIntentFlags {

	/**
	 * FLAG_IMMUTABLE exists from API 23, so older devices get only FLAG_UPDATE_CURRENT.
	 */
	val pendingIntentFlags: Int
		get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

	fun defaultFlags(): Int = pendingIntentFlags

	fun immutableFlags(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

	val Context.marketUri: String
		get() = String.format(MARKET_URI_PATTERN, packageName)

	val Context.webStoreUrl: String
		get() = String.format(WEB_STORE_URL_PATTERN, packageName)

	/**
	 * A null installer, such as for an app installed via adb, gives false.
	 */
	val Context.isInstalledFromStore: Boolean
		get() {
			val marketPackages = listOf("com.google.market", "com.android.vending")
			val installerPackageName = applicationContext.packageManager.getInstallerPackageName(packageName)
			return installerPackageName != null && marketPackages.contains(installerPackageName)
		}

	val Context.isGpsEnabled: Boolean
		get() = (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

	val Context.isGooglePlayServicesAvailable: Boolean
		get() = GooglePlayServicesHelper.getInstance().getAvailabilityStatus(this).let { it == 0 }

	/** A finishing or destroyed activity can no longer show anything. */
	fun isInactive(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

	fun isServiceRunning(context: Context, serviceClass: Class<out Service>): Boolean {
		val serviceClassName = serviceClass.name
		val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		// Int.MAX_VALUE lifts the limit on result count, so every running service is compared by
		// class name.
		return manager.getRunningServices(Int.MAX_VALUE).any {
			serviceClassName == it.service.className
		}
	}

	fun getMarketUriForPackage(packageName: String) = String.format(MARKET_URI_PATTERN, packageName)
	fun getWebStoreUrlForPackage(packageName: String) = String.format(WEB_STORE_URL_PATTERN, packageName)

	private const val MARKET_URI_PATTERN = "market://details?id=%s"
	private const val WEB_STORE_URL_PATTERN = "https://play.google.com/store/apps/details?id=%s"
}
