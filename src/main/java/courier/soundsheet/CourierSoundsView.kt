/*
 * View callbacks the sound presenter drives to render volume, vibration, mute icon and order
 * switches, and to open system settings.
 */
package courier.soundsheet

import mvp.MvpView

interface CourierSoundsView : MvpView {

    fun showVolumeSection(title: Int, value: Int, withVibration: Boolean)
    fun showMutedIcon()
    fun showUnmutedIcon()
    fun showActiveOrderSwitch(isOrderTrackingEnabled: Boolean)
    fun showNewOrderSwitch(isHintShown: Boolean)
    fun openSoundSettings()

}
