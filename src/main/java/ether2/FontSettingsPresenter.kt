/*
 * Sends font and ether-sort settings to an attached FontSettingsView. Attaching a view and each
 * onPrefsChanged call both run handlePrefs. It starts two separate coroutines on the presenter
 * scope, so the two view updates may arrive in either order. One sends the map flag, the
 * product-type flag, the inverse of quick-order as the negative-value mode, and the currency
 * symbol. The other sends whether ether sorting is enabled.
 */
package ether2

import androidx.compose.runtime.internal.StabilityInferred
import app.network.base.ScopedPresenter
import app.settings.SettingsStore
import app.usecase2.GetCurrencySymbolUseCase
import app.usecase2.GetDriverConfigurationUseCase
import app.usecase2.IsEtherProductTypeUpdateAvailableUseCase
import kotlinx.coroutines.launch
import mvp.Disposable
import kotlinx.coroutines.CoroutineDispatcher

@StabilityInferred(parameters = 0)
class FontSettingsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val getCurrencySymbolUseCase: GetCurrencySymbolUseCase,
    private val localDataProvider: SettingsStore,
    private val getEtherSortingTypesUseCase: GetDriverConfigurationUseCase,
    private val isShowEtherProductTypeUseCase: IsEtherProductTypeUpdateAvailableUseCase
) : ScopedPresenter<FontSettingsView, Disposable>(mainDispatcher) {

    private fun handlePrefs() {
        // The scope is nullable, and when it is null neither update is launched.
        scope?.launch {
            view.showFontSettings(
                localDataProvider.isMapEnabled(), isShowEtherProductTypeUseCase.execute(),
                !localDataProvider.isQuickOrderEnabled(), getCurrencySymbolUseCase.getCurrencySymbol()
            )
        }
        scope?.launch {
            view.setEtherSortEnabled(isEtherSortEnabled())
        }
    }

    private suspend fun isEtherSortEnabled(): Boolean {
        val etherSortingTypes = getEtherSortingTypesUseCase.execute()
        // With zero or one sorting type, sorting is always off; only with two or more does the
        // contacts setting decide.
        return if (etherSortingTypes.size <= 1) {
            false
        } else {
            !localDataProvider.isContactsPermitted()
        }
    }

    override fun attachView(view: FontSettingsView) {
        super.attachView(view)
        handlePrefs()
    }

    fun showEtherSortWarning() {
        view.showEtherWarning()
    }

    fun onPrefsChanged() {
        handlePrefs()
    }
}
