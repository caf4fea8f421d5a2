/*
 * Drives a settings screen from stored flags. On attach, one coroutine reads each flag from
 * SettingsStore, pushes it to the view, and shows or hides the product-type controls depending on
 * how many sorting types exist. Each change handler saves the new value, updates the matching view
 * control where there is one, and then refreshes. On detach, the current flag values are sent as a
 * single tracking event. All work is launched on the nullable scope, so nothing runs while it is
 * null.
 */
package ether2

import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.settings.SettingsStore
import app.usecase2.GetDriverConfigurationUseCase
import app.usecase2.IsFirebaseEnabledUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mvp.Disposable

class EtherCardSettingsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val analyticsSection: TrackingService,
    private val localDataProvider: SettingsStore,
    private val getEtherSortingTypesUseCase: GetDriverConfigurationUseCase,
    private val isUpdateEtherProductTypeAvailableUseCase: IsFirebaseEnabledUseCase,
) : ScopedPresenter<EtherCardSettingsView, Disposable>(mainDispatcher) {

    override fun onTakeView(view: EtherCardSettingsView) {
        super.onTakeView(view)
        // The reads and the use-case calls run one after another in a single coroutine, so the
        // view receives its setters in this order.
        scope?.launch {
            view.setHidePricePerKm(localDataProvider.isQuickOrderEnabled())

            handleShowProductType()

            view.setAccentOnAddress(localDataProvider.isMapEnabled())
            view.setHideRemovedOrders(localDataProvider.isOnboardingSkipped())

            view.setSortAvailable(localDataProvider.isContactsPermitted())
            // The product-type controls stay visible only when execute() returns two or more
            // sorting types; a single type, or none, hides them.
            if (isEtherSortAvailable()) {
                view.showProductType()
            } else {
                view.hideProductType()
            }
        }
    }

    override fun onDropView(view: EtherCardSettingsView) {
        sendAnalytics()
        super.onDropView(view)
    }

    private fun sendAnalytics() {
        scope?.launch {
            // Each Boolean is sent as the string "true" or "false" under its own parameter key.
            val params = hashMapOf<String, String>()

            params["font_settings_hide_price_per_km"] = localDataProvider.isQuickOrderEnabled().toString()
            params["font_settings_hint_hide_deleted_orders"] = localDataProvider.isOnboardingSkipped().toString()
            params["font_settings_accent_on_address"] = localDataProvider.isMapEnabled().toString()
            params["font_settings_show_all_products"] = localDataProvider.isInstallDone().toString()
            params["showing_setting_type_ether"] = localDataProvider.isContactsPermitted().toString()

            analyticsSection.trackEventWithParams("settings_order_in_ether_managing", params)
        }
    }

    /**
     * Each handler writes the store before it updates the view, so refresh() draws the saved
     * value.
     */
    fun onHidePricePerKmChanged(isOn: Boolean) {
        scope?.launch {
            localDataProvider.setHidePricePerKm(isOn)
            view.setHidePricePerKm(isOn)
            view.refresh()
        }
    }

    fun onHideRemovedOrdersInEtherChanged(isOn: Boolean) {
        scope?.launch {
            localDataProvider.setEmailNotifications(isOn)
            view.setHideRemovedOrders(isOn)
            view.refresh()
        }
    }

    fun onIsNeedToShowProductTypeChanged(isOn: Boolean) {
        scope?.launch {
            localDataProvider.setNeedToShow(isOn)
            view.setProductTypeVisible(isOn)
            view.refresh()
        }
    }

    /**
     * This handler has no view setter; refresh() alone redraws the screen.
     */
    fun onSwitchSortButtonChanged(isOn: Boolean) {
        scope?.launch {
            localDataProvider.setHideStatus(isOn)
            view.refresh()
        }
    }

    fun onAccentOnAddressChanged(isOn: Boolean) {
        scope?.launch {
            localDataProvider.setAutoAccept(isOn)
            view.setAccentOnAddress(isOn)
            view.refresh()
        }
    }

    /**
     * When the use case is not enabled, the product-type visibility is left as it was.
     */
    private suspend fun handleShowProductType() {
        if (isUpdateEtherProductTypeAvailableUseCase.isEnabled) {
            view.setProductTypeVisible(localDataProvider.isInstallDone())
        }
    }

    private suspend fun isEtherSortAvailable() =
        getEtherSortingTypesUseCase.execute().size > 1
}
