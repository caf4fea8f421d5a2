package app.ui3

import android.os.Build

/** The app's build and the device's name, for the user agent and the request headers. */
class DeviceInfo private constructor() {

    /** The version name of the build "3.117.0.655471" that the app reports. */
    fun getAppVersion(): String = "3.117.0"

    fun getAppVersionCode(): Int = 655471

    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    companion object {
        val instance = DeviceInfo()
    }
}
