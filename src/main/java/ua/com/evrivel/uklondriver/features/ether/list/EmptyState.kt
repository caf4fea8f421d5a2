/*
 * Describes empty-list screens as fixed sets of string resources for title, description and
 * button, and Tabs is the only state defined.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.annotation.StringRes
import ua.com.evrivel.uklondriver.R

sealed class EmptyState(
    @StringRes val titleResId: Int, @StringRes val descriptionResId: Int, @StringRes val buttonResId: Int,
) {
    data object Tabs : EmptyState(
        titleResId = R.string.order_list_empty_state_title,
        descriptionResId = R.string.order_list_empty_state_description,
        buttonResId = R.string.filter_button_search_title
    )
}
