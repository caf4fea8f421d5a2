/*
 * Wraps the string resource id of an info panel's title.
 */
package info.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class InfoPanel(@StringRes val titleResId: Int) {
}
