package app.platform

import android.os.Build
import java.io.File

/** Facts about the app and device; the app binds [app.di.AppDataProvider]. */
interface DeviceInfoProvider {
    fun getAppVersion(): String?
    fun getUserAgent(): String
    suspend fun provideAppGuid(): String?
    suspend fun fetchDeviceToken(): String?
    fun isDebug(): Boolean
    fun isDebugOnly(): Boolean
    fun getLocale(): String?
    fun getBuildVersion(): String
    fun getPlatformName(): String
    fun isPackageInstalled(packageName: String): Boolean

    /** The session's app GUID, the one [provideAppGuid] gives. */
    suspend fun fetchSessionToken(): String? = provideAppGuid()
    fun getDeviceId(): String = getUserAgent()
    /** The device's OS version (its release, e.g. "14"), the courier settings' OS line. */
    fun getRegion(): String = Build.VERSION.RELEASE
    fun isRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
}
