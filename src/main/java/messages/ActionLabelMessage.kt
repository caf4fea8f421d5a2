/*
 * A message with only the action label text and the label icon, with no description.
 */
package messages

import android.content.Context
import app.locale.getStringSafe
import app.mocklocation.Drawables
import app.mocklocation.StringRes2

class ActionLabelMessage(context: Context) : BaseMessage(
    icon = Drawables.labelMessageIcon,
    mainText = context.getStringSafe(StringRes2.actionLabel),
    descriptionText = null
)
