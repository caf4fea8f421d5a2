/*
 * Holds the resource ids and description text that fill one screen's toolbar, image, title and
 * button.
 */
package torrivo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ScreenState(
    val toolbarResId: Int,
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    val description: String,
    @StringRes val buttonTextResId: Int,
)
