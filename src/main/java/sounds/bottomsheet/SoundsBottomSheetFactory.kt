/*
 * Builds a SoundsBottomSheet whose arguments carry the given sound under the key that onCreate
 * reads back.
 */
package sounds.bottomsheet

import android.os.Bundle
import app.platform.SoundEffect

fun newInstance(notificationSound: SoundEffect): SoundsBottomSheet {
    return SoundsBottomSheet().apply {
        arguments = Bundle().also {
            it.putSerializable("notification_sound", notificationSound)
        }
    }
}
