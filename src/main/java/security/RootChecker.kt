package security

import java.io.File

/** Looks for the su binary where a rooted device keeps it, as the device info provider does. */
object RootChecker {
    fun isDeviceRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
}
