package app.resource

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Checks if this [Context] has access to a [permission]. */
fun Context.hasPermission(permission: String) =
    ContextCompat.checkSelfPermission(
        this@hasPermission, permission
    ) == PackageManager.PERMISSION_GRANTED
