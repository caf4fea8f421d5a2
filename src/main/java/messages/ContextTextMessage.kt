/*
 * A message whose title and description both come from string resources via getStringSafe on the
 * given context.
 */
package messages

import android.content.Context
import app.locale.getStringSafe
import app.mocklocation.Drawables
import app.mocklocation.StringRes2

class ContextTextMessage(activityContext: Context) : BaseMessage(
    icon = Drawables.messageIcon,
    mainText = activityContext.getStringSafe(StringRes2.contextMessageTitle),
    descriptionText = activityContext.getStringSafe(StringRes2.contextMessageDescription)
)
