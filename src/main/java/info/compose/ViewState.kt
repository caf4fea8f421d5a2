/*
 * Screen state with an optional title, panel and action, and an item list that defaults to empty.
 */
package info.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class ViewState(
    @StringRes val titleResId: Int? = null,
    val infoPanel: InfoPanel? = null,
    val items: List<InfoItem> = emptyList(),
    val action: Action? = null
) {

}
