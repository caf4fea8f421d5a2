/*
 * Answers the DeviceInfoProvider questions by drawing on the DeviceInfo and LocaleManager
 * singletons, the SettingsStore and the Android package manager. Most answers are computed afresh
 * on each call. Only the app GUID is written back to the settings store, so later calls reuse it.
 * The suspend methods read the store and must run inside a coroutine.
 */
package app.di

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.common.removeQuotes
import app.locale.LocaleManager
import app.platform.DeviceInfoProvider
import app.settings.SettingsStore
import app.ui3.DeviceInfo
import app.util.DeviceIdProvider
import app.util.DevicePlatform

class AppDataProvider(
    private val context: Context,
    private val localDataProvider: SettingsStore,
    private val platform: DevicePlatform,
) : DeviceInfoProvider {

    override fun getAppVersion(): String? = DeviceInfo.instance.getAppVersion()
    /**
     * Built from the version code, the device name and the OS release. For version code 655, the
     * string begins "ExampleTaxiClient/655, ".
     */
    override fun getUserAgent(): String = "ExampleTaxiClient/" + getVersionCode() + ", " + getPlatformName() + ", OS Version: " + Build.VERSION.RELEASE

    // Reuses the stored app GUID while it is valid; otherwise derives a new one from the device and stores it.
    override suspend fun provideAppGuid(): String? =
        localDataProvider.getAppGuid().takeUnless {
            // isInvalidId is resolved with DeviceIdProvider as the receiver, which is why with()
            // wraps the check. An invalid or missing stored value falls through to the run block.
            with(DeviceIdProvider) { it.isInvalidId() }
        }?.removeQuotes() ?: run {
            // Quotes are stripped before storing, so the stored value and the returned value are
            // identical.
            val appId = DeviceIdProvider.getDeviceId(platform).removeQuotes()
            localDataProvider.setAppGuid(appId)
            appId
        }
    override suspend fun fetchDeviceToken(): String? = localDataProvider.getFcmToken()
    /**
     * Both comparisons test the fixed literal "release", so as written this returns false.
     */
    override fun isDebug(): Boolean = "release".equals("debug", ignoreCase = true) || "release".equals("qa", ignoreCase = true)
    override fun isDebugOnly(): Boolean = "release".equals("debug", ignoreCase = true)
    override fun getLocale(): String? =  LocaleManager.instance.getLocaleCode(context)
    override fun getBuildVersion(): String = "3.117.0.655471"
    override fun getPlatformName(): String = DeviceInfo.instance.getDeviceName()

    override fun isPackageInstalled(packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 1)
            // Any lookup that does not throw counts as installed. NameNotFoundException is the
            // only failure mapped to false.
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    fun getVersionCode(): Int =
        DeviceInfo.instance.getAppVersionCode()
}
