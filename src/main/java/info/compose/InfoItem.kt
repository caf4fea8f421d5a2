/*
 * One info entry, with optional title and icon resources and a required description.
 */
package info.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class InfoItem(@StringRes val titleResId: Int? = null, val description: Description, @DrawableRes val iconResId: Int? = null) {

}
