/*
 * Reads device manufacturer, model, SDK level and system language from Android platform APIs and
 * serves them through DeviceInfo.
 */
package app.device

import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat

class DeviceInfoImpl : DeviceInfo {
    // Values are captured once, when the instance is created
    private val manufacturer: String = Build.MANUFACTURER ?: "No info"
    private val model: String = Build.MODEL ?: "No info"
    private val sdkVersion: String = Build.VERSION.SDK_INT.toString()
    /**
     * Uses the first system locale's language, or an empty string when there is none.
     */
    private val language: String =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language.orEmpty()

    override fun getManufacturer(): String = manufacturer
    override fun getModel(): String = model
    override fun getSdkVersion(): String = sdkVersion
    override fun getLanguage(): String {
        return language
    }

}
