/*
 * A message with the standard icon and caller-supplied title and description.
 */
package messages

import app.mocklocation.Drawables

class TitleMessage(title: String, description: String) :
    BaseMessage(
        icon = Drawables.messageIcon,
        mainText = title,
        descriptionText = description
    )
