/*
 * Presenter for a registration-status screen. On attach it marks the app as logged out and loads
 * knowledge-base URLs into a nullable field. It then shows or enables view controls depending on
 * which URLs are present. Click handlers log an analytics event, then pass the cached URL to the
 * router. setRegisterStatus must run before attach for the without-fleet branch to apply, and it
 * also gates the driver-care contact load.
 */
package ua.com.evrivel.uklondriver.features.register.status

import app.network.base.ScopedPresenter
import app.contacts3.ContactResources
import app.driver2.DriverApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.platform.TrackingService
import session.AuthRepository
import ua.com.evrivel.uklondriver.App
import ui.navigation.Navigator2
import ui.navigation.ScreenView
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase

class RegisterStatusPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val logoutUseCase: AuthRepository,
    private val evrivelAnalyticsSection: TrackingService,
    private val getKnowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    private val contactsSection: DriverApi.ContactResourcesApi
) : ScopedPresenter<ScreenView, Navigator2>(
    mainDispatcher
) {

    /**
     * Null until loadUrls finishes. The helper and club click handlers return silently while it,
     * or the URL they read, is null or empty.
     */
    private var driverContacts: ContactResources.KnowledgeBaseUrls? = null

    /**
     * Null means no status was set, so neither the without-fleet branch in onViewAttached nor
     * loadContactsIfWithoutFleet does anything.
     */
    private var statusType: RegisterStatusActivity.StatusType? = null

    override fun onViewAttached(view: ScreenView) {
        super.onViewAttached(view)
        App.setLoggedIn(false)
        if (statusType === RegisterStatusActivity.StatusType.DRIVER_WITHOUT_FLEET) {
            evrivelAnalyticsSection.logInfo("driver_without_fleet_screen")
            view.clearSelection()
        }
        loadUrls()
    }

    fun loadContactsIfWithoutFleet() {
        // Returns early for every other status, including null.
        if (statusType !== RegisterStatusActivity.StatusType.DRIVER_WITHOUT_FLEET) {
            return
        }
        loadDriverCareContacts()
    }

    fun onDriverMediaClicked() {
        evrivelAnalyticsSection.logInfo("order_review_screen_driver_media_tap")
        view.refresh()
    }

    fun setRegisterStatus(statusHintType: RegisterStatusActivity.StatusType?) {
        statusType = statusHintType
    }

    /**
     * Logs the exit-confirmation event, then closes the screen through logout.
     */
    fun onVehicleExitConfirmed() {
        evrivelAnalyticsSection.logInfo("onboarding_adding_photos_vehicle_exit_popup")
        logout()
    }

    fun onDriverHelperClicked() {
        // If scope is null, the safe call skips the launch, so nothing is logged or shown.
        scope?.launch {
            evrivelAnalyticsSection.logInfo("order_review_screen_driver_assistant_tap")
            val driverHelperUrl = driverContacts?.driverHelperUrl
            if (driverHelperUrl.isNullOrEmpty()) {
                return@launch
            }
            router.showMessage(driverHelperUrl)
        }
    }

    fun onDriverClubClicked() {
        scope?.launch {
            evrivelAnalyticsSection.logInfo("order_review_screen_driver_club_tap")
            val driverClubUrl = driverContacts?.driverClubUrl
            if (driverClubUrl.isNullOrEmpty()) {
                return@launch
            }
            router.showMessage(driverClubUrl)
        }
    }

    private fun loadUrls() {
        scope?.launch {
            driverContacts = getKnowledgeBaseUrlsUseCase.execute()
            // Visibility follows the helper URL and enabled state follows the club URL. A null
            // result from the use case makes both false.
            view.setVisible(!driverContacts?.driverHelperUrl.isNullOrEmpty())
            view.setEnabled(!driverContacts?.driverClubUrl.isNullOrEmpty())
        }
    }

    private fun loadDriverCareContacts() {
        scope?.launch {
            view.showProgress()

            runCatching {
                // Only the contacts request runs on ioDispatcher. The success and failure handlers
                // run back on the scope's dispatcher.
                withContext(ioDispatcher) {
                    contactsSection.getDriverCareContacts()
                }
            }.onSuccess { driverCareContacts ->
                view.showItems(driverCareContacts.phones)
            }.onFailure {
                // Rethrowing cancellation keeps runCatching from treating a cancelled scope as a
                // failed load, so dismiss is not called during teardown.
                if (it is CancellationException) throw it
                view.dismiss()
            }
        }?.invokeOnCompletion {
            // Progress is hidden however the loading ended
            view.hideProgress()
        }
    }

    private fun logout() {
        scope?.launch {
            // router.close runs only after getSessionStatus returns. If that call throws, the
            // screen stays open.
            logoutUseCase.getSessionStatus()
            router.close()
        }
    }
}
