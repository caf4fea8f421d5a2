package helpers

import android.content.Context
import app.analytics.impl.StringResources
import app.common.StringUtils
import locale.getStringSafe

/**
 * The door details of a delivery address: entrance, floor and apartment, each with its label, empty
 * parts skipped, e.g. "Entrance 2, floor 5".
 */
fun buildAddressText(context: Context, entrance: String?, floor: String?, apartment: String?): CharSequence {
    val parts = listOfNotNull(
        entrance?.takeIf { it.isNotEmpty() }?.let { "${context.getStringSafe(StringResources.entrance)} $it" },
        floor?.takeIf { it.isNotEmpty() }?.let { "${context.getStringSafe(StringResources.floor)} $it" },
        apartment?.takeIf { it.isNotEmpty() }?.let { "${context.getStringSafe(StringResources.apartment)} $it" },
    )
    return StringUtils.capitalizeFirst(parts.joinToString(context.getStringSafe(StringResources.listSeparator)))
}
