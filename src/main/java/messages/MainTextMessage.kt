/*
 * A message with the standard icon and caller-supplied title and description.
 */
package messages

import app.mocklocation.Drawables

class MainTextMessage(mainText: String, descriptionText: String) :
    BaseMessage(
        icon = Drawables.messageIcon,
        mainText = mainText,
        descriptionText = descriptionText
    )
