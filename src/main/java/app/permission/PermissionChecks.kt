/*
 * Reports whether the camera and the older external-storage write permissions are granted by
 * comparing ContextCompat.checkSelfPermission with PERMISSION_GRANTED, and skips the storage check
 * on the API levels where it is not asked for.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**权限检测工具，统一管理相机和存储权限的检查逻辑*/
object PermissionChecks {
    /**检查相机权限是否已授予*/
    fun isCameraPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == 
            PackageManager.PERMISSION_GRANTED
    }
    
    /**检查存储权限是否已授予（Android 10 以下需要，10 及以上默认授予）*/
    fun isStoragePermissionGranted(context: Context): Boolean {
        // Branches are tested from the top, so Q (API 29) must come before M (API 23). For
        // example, API 30 returns true at once, API 26 runs the real check, and API 21 falls to
        // else and returns true.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> true // Android 10+ 默认授予
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
            else -> true
        }
    }
}
