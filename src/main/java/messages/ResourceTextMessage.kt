/*
 * Builds a message from caller-chosen title and description string resources and an icon resource,
 * looking up both strings via getStringSafe.
 */
package messages

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.locale.getStringSafe

class ResourceTextMessage(
    context: Context,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @DrawableRes iconRes: Int
) : BaseMessage(
    icon = iconRes,
    mainText = context.getStringSafe(titleRes),
    descriptionText = context.getStringSafe(descriptionRes)
)
