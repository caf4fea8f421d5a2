package security

import java.io.File

/** Looks for the su binary in the places a rooted device keeps it. */
object RootChecker {
    fun isDeviceRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su").any { File(it).exists() }
}
