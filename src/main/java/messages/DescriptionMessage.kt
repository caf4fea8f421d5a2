/*
 * A high-priority message that shows caller-supplied description text under a fixed resource
 * title, with a tinted description icon.
 */
package messages

import android.content.Context
import app.locale.getStringSafe
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import app.mocklocation.StringRes2
import app.notification2.NotificationPriority

class DescriptionMessage(context: Context, descriptionText: String) : BaseMessage(
    icon = Drawables.descriptionMessageIcon,
    iconColor = ColorRes2.descriptionIconTint,
    mainText = context.getStringSafe(StringRes2.descriptionMessageTitle),
    descriptionText = descriptionText,
    priority = NotificationPriority.HIGH

)
