/*
 * With profile info, updates the driver signal from its call sign and the value read from
 * notificationsStore. With null, shows the empty profile instead.
 */
package app.main

import app.whome.ProfileInfo

internal class ProfileInfoCoroutine(private val presenter: MainPresenter) {

    suspend operator fun invoke(profileInfo: ProfileInfo?) =
        profileInfo?.run {
            val signal = driverCallSign
            val cityId = presenter.notificationsStore.execute()
            presenter.updateDriverSignal(signal, cityId)
        }
            ?: presenter.currentView.showEmptyProfile()
}
