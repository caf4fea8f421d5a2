/*
 * A high-priority message that carries a data Bundle with its title and text and shows the
 * bundled-message icon.
 */
package messages

import android.os.Bundle
import app.mocklocation.Drawables
import app.notification2.NotificationPriority

class BundledMessage(title: String, messageText: String, data: Bundle) :
    BaseMessage(
        icon = Drawables.bundledMessageIcon,
        mainText = title,
        descriptionText = messageText,
        data = data,
        priority = NotificationPriority.HIGH,
    )
