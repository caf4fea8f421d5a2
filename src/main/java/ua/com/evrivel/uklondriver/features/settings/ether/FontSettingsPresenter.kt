/*
 * Reads the ether display preferences, shows them in the view when it is attached, and writes the
 * user's changes back. onTakeView shows the sample card and font size, then the visibility flags,
 * and shows the sort row only when a debug preference is on. Each change handler stores the new
 * value before updating the view with it, so the screen shows what was saved.
 */
package ua.com.evrivel.uklondriver.features.settings.ether

import com.dzaitsev.rxviper.Router
import com.f2prateek.rx.preferences2.Preference

import kotlinx.coroutines.CoroutineDispatcher

import app.usecase2.GetCurrencySymbolUseCase
import ua.com.evrivel.uklondriver.features.base.mvp.DriverPresenter
import ua.com.evrivel.uklondriver.firebase.FirebaseCase

class FontSettingsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val firebaseCase: FirebaseCase,
    private val etherAddressFontSizePreference: Preference<Int>,
    private val hidePricePerKmPreference: Preference<Boolean>,
    private val hideDistanceToPickupPreference: Preference<Boolean>,
    private val showSectorsInEtherPreference: Preference<Boolean>,
    private val debugShowSortEtherSettingsPreference: Preference<Boolean>,
    private val debugSortEtherValueSettingsPreference: Preference<String>,
    private val getCurrencySymbolUseCase: GetCurrencySymbolUseCase
) : DriverPresenter<FontSettingsView, Router>(mainDispatcher) {

    override fun onTakeView(view: FontSettingsView) {
        super.onTakeView(view)
        view.showEtherExample(getCurrencySymbolUseCase.execute())
        view.setRadiusBar(etherAddressFontSizePreference.get())
        refreshEtherView()
        applyDebugSortingSettings()
    }

    private fun applyDebugSortingSettings() {
        if (debugShowSortEtherSettingsPreference.get()) {
            var sortingType = debugSortEtherValueSettingsPreference.get()
            // An empty stored value falls back to the DEFAULT sort name.
            if (sortingType.isEmpty()) sortingType = EtherSortType.DEFAULT.toString()
            view.showSortingSettings(sortingType)
        }
    }

    private fun refreshEtherView() {
        val isNeedToShowPricePerKm = hidePricePerKmPreference.get().not()
        // Distance is shown only when the remote flag is on and the driver has not hidden it:
        // enabled and not hidden gives true, and disabled gives false whatever the preference.
        val isNeedToShowDistanceToPickup = firebaseCase.distanceToPickupControlEnabled &&
            hideDistanceToPickupPreference.get().not()
        val isNeedToShowSectors = showSectorsInEtherPreference.get()

        view.updateEtherView(
            isNeedToShowPricePerKm,
            isNeedToShowDistanceToPickup,
            isNeedToShowSectors,
            isNeedToShowPricePerKm && isNeedToShowDistanceToPickup
        )
    }

    fun onEtherFontSizeChanged(fontSize: Int) {
        etherAddressFontSizePreference.set(fontSize)
        view.setRadiusBar(fontSize)
    }

    fun onAdditionalSettingsClicked() {
        view.showEtherSettingsBottomSheet()
    }

    fun onSortingSettingsClicked() {
        // Passes the raw stored value, without the DEFAULT fallback used in
        // applyDebugSortingSettings.
        view.showEtherSortSettingsBottomSheet(debugSortEtherValueSettingsPreference.get())
    }

    fun onEtherCardUpdated() {
        // Re-reads every visibility preference instead of receiving the changed values.
        refreshEtherView()
    }

    fun onEtherSortSettingsChanged(sortType: EtherSortType) {
        // Stored in the same string form that applyDebugSortingSettings reads back.
        debugSortEtherValueSettingsPreference.set(sortType.toString())
        view.showSortingSettings(sortType.toString())
    }
}
