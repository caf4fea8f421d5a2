/*
 * Render state for the screen: progress drives the activity's progress indicator, and each
 * MethodInfo holds title and description string resources, null by default.
 */
package ua.com.evrivel.uklondriver.features.filters.chainofordersettings.methodinfo

import androidx.annotation.StringRes
import app.mvi.HasProgress

data class ScreenState(
    override val progress: Boolean = false,
    val chainInfo: MethodInfo? = null,
    val homeInfo: MethodInfo? = null
) : HasProgress {
    data class MethodInfo(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
    )
}
