/*
 * execute() launches clearTips() on the injected external scope and returns the Job immediately,
 * so callers never wait for the write.
 */
package app.profile

import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetNeedHideTinVerificationDialogUseCase(
    private val externalScope: CoroutineScope,
    private val localDataProvider: SettingsStore,
) {
    fun execute() = externalScope.launch {
        localDataProvider.clearTips()
    }
}
