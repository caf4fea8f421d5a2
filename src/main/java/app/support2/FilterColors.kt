/*
 * Maps a filter state to a colour: disabled wins over any active count, then green when one or
 * more are active.
 */
package app.support2

import androidx.annotation.ColorRes
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.filters.FilterState

@get:ColorRes
val FilterState.filterColorRes: Int
    get() = when {
        !enabled -> R.color.filter_color_disable
        activeCount > 0 -> R.color.light_green
        else -> R.color.filter_color_default
    }
