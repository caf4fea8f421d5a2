package app.main.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A drawer item with a title and an icon; clicking it hands the item back to the drawer's handler. */
interface MenuItem : ScreenActionItem {
    @get:StringRes val titleResId: Int
    @get:DrawableRes val iconResId: Int
}
