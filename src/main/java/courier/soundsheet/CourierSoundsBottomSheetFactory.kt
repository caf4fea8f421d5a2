/*
 * Creates the sound sheet with the sound stored in its arguments under the key the sheet reads in
 * onCreate.
 */
package courier.soundsheet

import android.os.Bundle
import app.platform.SoundEffect

object CourierSoundsBottomSheetFactory {
    fun newInstance(notificationSound: SoundEffect): CourierSoundsBottomSheet {
        return CourierSoundsBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable(CourierSoundsBottomSheet.NOTIFICATION_PARAMS_KEY, notificationSound)
            }
        }
    }
}
