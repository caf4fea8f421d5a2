package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.logging2.Logger2

/** The device's ANDROID_ID, and the app's log for what the device-id code reports. */
class AndroidDevicePlatform(private val context: Context) : DevicePlatform {

    @SuppressLint("HardwareIds")
    override fun getAndroidId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override fun logError(message: String) = Logger2.logWarning(message)

    override fun logEvent(event: String, location: String, action: Int) = Logger2.logInfo("$event at $location, action $action")

    override fun logDebug(message: String) = Logger2.logVerbose(message)
}
