/*
 * Returns true unless the injected flag is enabled, in which case the result is whether the
 * settings store reports the install as done.
 */
package app.usecase2

import app.settings.SettingsStore

class IsEtherProductTypeUpdateAvailableUseCase(
    private val isUpdateEtherProductTypeAvailableUseCase: IsFirebaseEnabledUseCase,
    private val localDataProvider: SettingsStore,
) {
    suspend fun execute(): Boolean =
        if (isUpdateEtherProductTypeAvailableUseCase.isEnabled) {
            localDataProvider.isInstallDone()
        } else {
            true
        }
}
